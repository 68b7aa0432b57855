package com.telrenor.tracker.client.dto;

import com.telrenor.tracker.client.base.dto.AbstractPhoneNumberDto;
import lombok.Data;

/**
 * Adds nothing beyond the phone number it inherits; used for calls that need only the subscriber.
 */
@Data
public class PhoneNumberRequestDto extends AbstractPhoneNumberDto {
}
