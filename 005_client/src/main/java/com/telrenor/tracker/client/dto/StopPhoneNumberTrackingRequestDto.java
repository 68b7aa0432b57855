package com.telrenor.tracker.client.dto;

/**
 * This DTO is used when location tracking needs to be stopped
 */
public class StopPhoneNumberTrackingRequestDto extends PhoneNumberRequestDto {
}
