/*
 * Pub/sub message payload holding a phone number's place with translations, accuracy in metres and
 * location timestamp.
 */
package com.telrenor.tracker.client.dto;

import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.notification.client.dto.response.PlaceWithTranslationDto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok's equals and hashCode here leave out the BasePubSubDto fields.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode
public class PhoneNumberLocationQueueDto extends BasePubSubDto {
    private String phoneNumber;
    private PlaceWithTranslationDto placeWithTranslationDto;
    private Integer accuracyInMetre;
    private Long locationTimestamp;
}
