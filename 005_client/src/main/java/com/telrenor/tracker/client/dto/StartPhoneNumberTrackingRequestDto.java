package com.telrenor.tracker.client.dto;

import com.telrenor.tracker.client.base.dto.AbstractPhoneNumberEndDateStartDateDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * This DTO is used when location tracking needs to be started
 * Note - it also contains the end date along with phone number which
 * is the identifier
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StartPhoneNumberTrackingRequestDto extends AbstractPhoneNumberEndDateStartDateDto {
}
