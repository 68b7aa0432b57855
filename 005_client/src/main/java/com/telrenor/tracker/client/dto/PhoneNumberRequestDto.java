/*
 * Concrete request DTO carrying just the inherited phone number; Lombok equality includes parent
 * fields.
 */
package com.telrenor.tracker.client.dto;

import com.telrenor.tracker.client.base.dto.AbstractPhoneNumberDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PhoneNumberRequestDto extends AbstractPhoneNumberDto {
}
