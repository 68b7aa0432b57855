package com.telrenor.tracker.client.common.base.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hash code compare StartDate and the inherited phone number and end date.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString
public abstract class AbstractPhoneNumberEndDateStartDateQueueDto extends AbstractPhoneNumberEndDateQueueDto {

    private Long StartDate;
}
