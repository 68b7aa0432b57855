/*
 * Update request that adds an end date to the inherited phone number.
 */
package com.telrenor.tracker.client.dto;

import com.telrenor.tracker.common.requestDto.PhoneNumberRequestDto;

public class UpdatePhoneNumberTrackingParamRequestDto extends PhoneNumberRequestDto{
    private Long endDate;
}
