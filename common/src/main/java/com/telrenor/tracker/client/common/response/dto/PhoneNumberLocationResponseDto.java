/*
 * Reports a phone number's place, accuracy and location time. Equality compares only these four
 * fields, while toString also prints the inherited response fields.
 */
package com.telrenor.tracker.client.common.response.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.notification.client.dto.response.PlaceWithTranslationDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class PhoneNumberLocationResponseDto extends BaseResponseDTO {

	private String phoneNumber;
	private PlaceWithTranslationDto placeWithTranslationDto;
	private Integer accuracyInMetre;
	private Long locationTimestamp;

}
