package com.telrenor.athena.queue.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Stand-in for the framework's base of every published message: the message id.
 */
@Getter
@Setter
@ToString
public class BasePubSubDto {

	private String id;
}
