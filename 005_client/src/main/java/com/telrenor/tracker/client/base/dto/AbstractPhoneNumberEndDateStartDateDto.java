/*
 * Request DTO that adds a Long start date; Lombok equality also compares inherited fields.
 */
package com.telrenor.tracker.client.base.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public abstract class AbstractPhoneNumberEndDateStartDateDto  extends AbstractPhoneNumberEndDateDto {
    private Long StartDate;

}
