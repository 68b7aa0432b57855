/*
 * Base of responses that carry a phone number, with Lombok getters and setters but no equality or
 * toString.
 */
package com.telrenor.tracker.client.common.base.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class AbstractPhoneNumberResponseDto extends BaseResponseDTO {

	private String phoneNumber;
}
