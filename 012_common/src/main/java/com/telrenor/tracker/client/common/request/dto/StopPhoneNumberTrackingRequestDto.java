package com.telrenor.tracker.client.common.request.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class StopPhoneNumberTrackingRequestDto extends PhoneNumberRequestDto {

}
