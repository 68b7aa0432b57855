/*
 * Request to start tracking a phone number, adding no fields to its parent; equality and toString
 * include the inherited fields.
 */
package com.telrenor.tracker.client.common.request.dto;

import com.telrenor.tracker.client.common.base.dto.AbstractPhoneNumberEndDateStartDateRequestDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class StartPhoneNumberTrackingRequestDto extends AbstractPhoneNumberEndDateStartDateRequestDto {

}
