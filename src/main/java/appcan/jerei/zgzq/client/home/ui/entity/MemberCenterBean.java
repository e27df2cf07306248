/*
 * A serializable bean describing one member level. It holds the level's name and icon path, a
 * growth condition with minimum and maximum values, three benefit groups (mall, exchange and
 * lottery), each with a status string and its own counts or period, and bookkeeping fields for
 * status, sort order and timestamps. It also carries comparison fields: a compare result, the
 * growth still needed, and whether this is the highest level. Every field is reached only through
 * a plain getter and setter pair.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class MemberCenterBean implements Serializable {
	/**
	 * The numeric fields are boxed Integers, so an absent value stays null. Unboxing one into an
	 * int, for example in arithmetic on needGrowth, throws NullPointerException unless it is
	 * checked first. The status, period and timestamp fields are plain strings, and no parsing or
	 * validation happens here.
	 */
	private Integer id;
	private String levelName;
	private String levelIconPath;
	private String growthConditionType;
	private Integer growthMinValue;
	private Integer growthMaxValue;
	private String mallBenefitStatus;
	private Integer mallBenefitPercentage;
	private String exchangeBenefitStatus;
	private Integer exchangeTimes;
	private String exchangePeriod;
	private String lotteryBenefitStatus;
	private Integer lotteryTimes;
	private String lotteryPeriod;
	private String status;
	private Integer sortOrder;
	private String createdAt;
	private String updatedAt;
	private String compareResult;
	private Integer needGrowth;
	/**
	 * This is a primitive boolean, unlike the boxed numbers, so it defaults to false rather than
	 * null when never set.
	 */
	private boolean highestLevel;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getLevelIconPath() {
		return levelIconPath;
	}

	public void setLevelIconPath(String levelIconPath) {
		this.levelIconPath = levelIconPath;
	}

	public String getGrowthConditionType() {
		return growthConditionType;
	}

	public void setGrowthConditionType(String growthConditionType) {
		this.growthConditionType = growthConditionType;
	}

	public Integer getGrowthMinValue() {
		return growthMinValue;
	}

	public void setGrowthMinValue(Integer growthMinValue) {
		this.growthMinValue = growthMinValue;
	}

	public Integer getGrowthMaxValue() {
		return growthMaxValue;
	}

	public void setGrowthMaxValue(Integer growthMaxValue) {
		this.growthMaxValue = growthMaxValue;
	}

	public String getMallBenefitStatus() {
		return mallBenefitStatus;
	}

	public void setMallBenefitStatus(String mallBenefitStatus) {
		this.mallBenefitStatus = mallBenefitStatus;
	}

	public Integer getMallBenefitPercentage() {
		return mallBenefitPercentage;
	}

	public void setMallBenefitPercentage(Integer mallBenefitPercentage) {
		this.mallBenefitPercentage = mallBenefitPercentage;
	}

	public String getExchangeBenefitStatus() {
		return exchangeBenefitStatus;
	}

	public void setExchangeBenefitStatus(String exchangeBenefitStatus) {
		this.exchangeBenefitStatus = exchangeBenefitStatus;
	}

	public Integer getExchangeTimes() {
		return exchangeTimes;
	}

	public void setExchangeTimes(Integer exchangeTimes) {
		this.exchangeTimes = exchangeTimes;
	}

	public String getExchangePeriod() {
		return exchangePeriod;
	}

	public void setExchangePeriod(String exchangePeriod) {
		this.exchangePeriod = exchangePeriod;
	}

	public String getLotteryBenefitStatus() {
		return lotteryBenefitStatus;
	}

	public void setLotteryBenefitStatus(String lotteryBenefitStatus) {
		this.lotteryBenefitStatus = lotteryBenefitStatus;
	}

	public Integer getLotteryTimes() {
		return lotteryTimes;
	}

	public void setLotteryTimes(Integer lotteryTimes) {
		this.lotteryTimes = lotteryTimes;
	}

	public String getLotteryPeriod() {
		return lotteryPeriod;
	}

	public void setLotteryPeriod(String lotteryPeriod) {
		this.lotteryPeriod = lotteryPeriod;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getCompareResult() {
		return compareResult;
	}

	public void setCompareResult(String compareResult) {
		this.compareResult = compareResult;
	}

	public Integer getNeedGrowth() {
		return needGrowth;
	}

	public void setNeedGrowth(Integer needGrowth) {
		this.needGrowth = needGrowth;
	}

	/**
	 * The getter uses the "is" prefix that bean conventions expect for a boolean property, so its
	 * property name is highestLevel.
	 */
	public boolean isHighestLevel() {
		return highestLevel;
	}

	public void setHighestLevel(boolean highestLevel) {
		this.highestLevel = highestLevel;
	}
}
