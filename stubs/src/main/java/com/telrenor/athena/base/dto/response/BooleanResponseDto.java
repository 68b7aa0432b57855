package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Stand-in for the framework's response that holds one boolean answer.
 */
@Getter
@Setter
@ToString
public class BooleanResponseDto extends BaseResponseDTO {

	private boolean value;
}
