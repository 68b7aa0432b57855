/*
 * Base of queue messages that carry a phone number and an end date; Lombok equality covers these
 * two fields, not the inherited id.
 */
package com.telrenor.tracker.client.common.base.dto;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public abstract class AbstractPhoneNumberEndDateQueueDto extends BasePubSubDto {

	private String phoneNumber;
	private Long EndDate;
}
