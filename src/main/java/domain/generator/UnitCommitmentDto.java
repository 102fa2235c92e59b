/*
 * Carries one unit commitment record from a CSV row, which Jackson writes as one element of the
 * request's bids list.
 */
package domain.generator;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.ser.ZonedDateTimeSerializer;

import java.math.BigDecimal;
import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

// A UC_DATA row: columns 0 to 31 in order, column 0 as ptid or name.
@Getter
@Setter
public class UnitCommitmentDto {
	private Integer ptid;
	private String generatorName;
	/**
	 * Column 1. A row may end here: the test's GEN_A,2 is accepted and gives minRunTime 2.
	 */
	private BigDecimal minRunTime;
	private BigDecimal minDownTime;
	private Integer maxStopsPerDay;
	/**
	 * Column 4. This field and the twenty-four after it take columns 4 to 28; the test fills them
	 * with 1 and checks notificationHoursOffline6.
	 */
	private BigDecimal startUpNotificationTime;
	private BigDecimal startUpBidTime1;
	private BigDecimal startUpBidTime2;
	private BigDecimal startUpBidTime3;
	private BigDecimal startUpBidTime4;
	private BigDecimal startUpBidTime5;
	private BigDecimal startUpBidTime6;
	private BigDecimal startUpBidCost1;
	private BigDecimal startUpBidCost2;
	private BigDecimal startUpBidCost3;
	private BigDecimal startUpBidCost4;
	private BigDecimal startUpBidCost5;
	private BigDecimal startUpBidCost6;
	private BigDecimal notificationHoursToStart1;
	private BigDecimal notificationHoursToStart2;
	private BigDecimal notificationHoursToStart3;
	private BigDecimal notificationHoursToStart4;
	private BigDecimal notificationHoursToStart5;
	private BigDecimal notificationHoursToStart6;
	private BigDecimal notificationHoursOffline1;
	private BigDecimal notificationHoursOffline2;
	private BigDecimal notificationHoursOffline3;
	private BigDecimal notificationHoursOffline4;
	private BigDecimal notificationHoursOffline5;
	private BigDecimal notificationHoursOffline6;
	/**
	 * Columns 29 to 31 fill this field, updateUser and updateTime; the last prints as
	 * 2024-11-05T10:00:00-05:00 for 11/05/2024 10:00.
	 */
	private Integer commitmentId;
	private String updateUser;
	@JsonSerialize(using = ZonedDateTimeSerializer.class)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssXXX")
	private ZonedDateTime updateTime;
}
