/*
 * Stop-tracking request carrying only the inherited phone number fields, which equality includes.
 */
package com.telrenor.tracker.client.common.request.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StopPhoneNumberTrackingRequestDto extends PhoneNumberRequestDto {

}
