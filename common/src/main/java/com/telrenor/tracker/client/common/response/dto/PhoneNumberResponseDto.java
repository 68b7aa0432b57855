/*
 * Response type adding no fields to its phone-number response parent.
 */
package com.telrenor.tracker.client.common.response.dto;

import com.telrenor.tracker.client.common.base.dto.AbstractPhoneNumberResponseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class PhoneNumberResponseDto extends AbstractPhoneNumberResponseDto {

}
