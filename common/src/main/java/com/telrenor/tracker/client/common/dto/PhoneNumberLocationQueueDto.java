/*
 * Holds one location result for a phone number: a place, an accuracy in metres and a timestamp,
 * all set through setters after no-arg construction. equals and hashCode compare the four fields
 * declared here by value, and null matches only null. toString also prints the superclass text
 * first. Fields inherited from BasePubSubDto take no part in equality or hashing.
 */
package com.telrenor.tracker.client.common.dto;

import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.notification.client.dto.response.PlaceWithTranslationDto;

public class PhoneNumberLocationQueueDto extends BasePubSubDto {
	private String phoneNumber;
	private PlaceWithTranslationDto placeWithTranslationDto;
	/**
	 * Boxed, so an absent accuracy stays null instead of becoming zero, and two instances that
	 * both have null accuracy still count as equal.
	 */
	private Integer accuracyInMetre;
	private Long locationTimestamp;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public PlaceWithTranslationDto getPlaceWithTranslationDto() {
		return placeWithTranslationDto;
	}

	public Integer getAccuracyInMetre() {
		return accuracyInMetre;
	}

	public Long getLocationTimestamp() {
		return locationTimestamp;
	}

	public void setPhoneNumber(final String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPlaceWithTranslationDto(final PlaceWithTranslationDto placeWithTranslationDto) {
		this.placeWithTranslationDto = placeWithTranslationDto;
	}

	public void setAccuracyInMetre(final Integer accuracyInMetre) {
		this.accuracyInMetre = accuracyInMetre;
	}

	public void setLocationTimestamp(final Long locationTimestamp) {
		this.locationTimestamp = locationTimestamp;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PhoneNumberLocationQueueDto))
			return false;
		PhoneNumberLocationQueueDto other = (PhoneNumberLocationQueueDto) o;
		// Asking the other object's canEqual keeps equals symmetric: if a subclass overrides
		// canEqual to accept only its own type, both directions return false.
		if (!other.canEqual(this))
			return false;
		// Fields are compared in declaration order, and the first mismatch returns false. A null
		// on one side and a value on the other counts as a mismatch.
		Object this$phoneNumber = this.getPhoneNumber();
		Object other$phoneNumber = other.getPhoneNumber();
		if (this$phoneNumber == null ? other$phoneNumber != null : !this$phoneNumber.equals(other$phoneNumber))
			return false;
		Object this$placeWithTranslationDto = this.getPlaceWithTranslationDto();
		Object other$placeWithTranslationDto = other.getPlaceWithTranslationDto();
		if (this$placeWithTranslationDto == null ? other$placeWithTranslationDto != null
				: !this$placeWithTranslationDto.equals(other$placeWithTranslationDto))
			return false;
		Object this$accuracyInMetre = this.getAccuracyInMetre();
		Object other$accuracyInMetre = other.getAccuracyInMetre();
		if (this$accuracyInMetre == null ? other$accuracyInMetre != null
				: !this$accuracyInMetre.equals(other$accuracyInMetre))
			return false;
		Object this$locationTimestamp = this.getLocationTimestamp();
		Object other$locationTimestamp = other.getLocationTimestamp();
		if (this$locationTimestamp == null ? other$locationTimestamp != null
				: !this$locationTimestamp.equals(other$locationTimestamp))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof PhoneNumberLocationQueueDto;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result*59 plus its hash, with 43 standing for null. With all four
		// fields null the running value goes 102, 6061, 357642, then 21100921.
		int PRIME = 59;
		int result = 1;
		Object $phoneNumber = this.getPhoneNumber();
		result = result * PRIME + ($phoneNumber == null ? 43 : $phoneNumber.hashCode());
		Object $placeWithTranslationDto = this.getPlaceWithTranslationDto();
		result = result * PRIME + ($placeWithTranslationDto == null ? 43 : $placeWithTranslationDto.hashCode());
		Object $accuracyInMetre = this.getAccuracyInMetre();
		result = result * PRIME + ($accuracyInMetre == null ? 43 : $accuracyInMetre.hashCode());
		Object $locationTimestamp = this.getLocationTimestamp();
		result = result * PRIME + ($locationTimestamp == null ? 43 : $locationTimestamp.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "PhoneNumberLocationQueueDto(super=" + super.toString() + ", phoneNumber=" + this.getPhoneNumber()
				+ ", placeWithTranslationDto=" + this.getPlaceWithTranslationDto() + ", accuracyInMetre="
				+ this.getAccuracyInMetre() + ", locationTimestamp=" + this.getLocationTimestamp() + ")";
	}
}
