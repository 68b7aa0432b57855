/*
 * Adds a start date to the phone number and end date; all three take part in equals, hashCode and
 * toString through callSuper.
 */
package com.telrenor.tracker.client.common.base.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public abstract class AbstractPhoneNumberEndDateStartDateRequestDto extends AbstractPhoneNumberEndDateRequestDto {

	private Long StartDate;
}
