package com.telrenor.tracker.client.dto;

import com.telrenor.tracker.client.base.dto.AbstractPhoneNumberEndDateDto;

/**
 * This DTO is used when end time has changed
 */
public class UpdatePhoneNumberTrackingParamRequestDto  extends AbstractPhoneNumberEndDateDto {
}
