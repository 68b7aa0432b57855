/*
 * Stop request carrying only the inherited phone number, sent as "ph".
 */
package com.telrenor.tracker.client.dto;

import com.telrenor.tracker.common.requestDto.PhoneNumberRequestDto;

public class StopPhoneNumberTrackingRequestDto extends PhoneNumberRequestDto {

}
