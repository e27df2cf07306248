/*
 * Groups speech search results into ten separate lists, one per content category, each of
 * SpeechResultItem entries. Each list is stored and returned by reference through a plain getter
 * and setter pair, with no copying or defaulting. A category that was never set reads as null
 * rather than an empty list, so callers must null-check each getter before iterating. Most
 * accessor names match their field, but carBible uses underscore-named accessors.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.util.List;

public class SpeechResult {
	private List<SpeechResultItem> usedCar;
	private List<SpeechResultItem> car;
	private List<SpeechResultItem> part;
	private List<SpeechResultItem> special;
	private List<SpeechResultItem> community;
	private List<SpeechResultItem> notice;
	private List<SpeechResultItem> topic;
	/**
	 * The field is camelCase while its accessors are getCar_bible and setCar_bible. A field-based
	 * mapper and an accessor-based mapper would therefore expect different property names for this
	 * category.
	 */
	private List<SpeechResultItem> carBible;
	private List<SpeechResultItem> store;
	private List<SpeechResultItem> vehicle;

	public List<SpeechResultItem> getUsedCar() {
		return usedCar;
	}

	public void setUsedCar(List<SpeechResultItem> usedCar) {
		this.usedCar = usedCar;
	}

	public List<SpeechResultItem> getCar() {
		return car;
	}

	public void setCar(List<SpeechResultItem> car) {
		this.car = car;
	}

	public List<SpeechResultItem> getPart() {
		return part;
	}

	public void setPart(List<SpeechResultItem> part) {
		this.part = part;
	}

	public List<SpeechResultItem> getSpecial() {
		return special;
	}

	public void setSpecial(List<SpeechResultItem> special) {
		this.special = special;
	}

	public List<SpeechResultItem> getCommunity() {
		return community;
	}

	public void setCommunity(List<SpeechResultItem> community) {
		this.community = community;
	}

	public List<SpeechResultItem> getNotice() {
		return notice;
	}

	public void setNotice(List<SpeechResultItem> notice) {
		this.notice = notice;
	}

	public List<SpeechResultItem> getTopic() {
		return topic;
	}

	public void setTopic(List<SpeechResultItem> topic) {
		this.topic = topic;
	}

	/**
	 * The getter returns the same list object that was set, so edits made through it change this
	 * instance.
	 */
	public List<SpeechResultItem> getCar_bible() {
		return carBible;
	}

	public void setCar_bible(List<SpeechResultItem> car_bible) {
		this.carBible = car_bible;
	}

	public List<SpeechResultItem> getStore() {
		return store;
	}

	public void setStore(List<SpeechResultItem> store) {
		this.store = store;
	}

	public List<SpeechResultItem> getVehicle() {
		return vehicle;
	}

	public void setVehicle(List<SpeechResultItem> vehicle) {
		this.vehicle = vehicle;
	}

}
