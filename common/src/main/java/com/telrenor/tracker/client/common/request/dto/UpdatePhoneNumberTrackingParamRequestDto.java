/*
 * Request to update a tracked number's parameters, reusing the parent's fields unchanged; equality
 * includes those inherited fields.
 */
package com.telrenor.tracker.client.common.request.dto;

import com.telrenor.tracker.client.common.base.dto.AbstractPhoneNumberEndDateRequestDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdatePhoneNumberTrackingParamRequestDto extends AbstractPhoneNumberEndDateRequestDto {

}
