package com.telrenor.tracker.client.common.base.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hash code compare only StartDate, ignoring inherited fields.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public abstract class AbstractPhoneNumberEndDateStartDateQueueDto extends AbstractPhoneNumberEndDateQueueDto {

    private Long StartDate;
}
