/*
 * Carries one generator offer read from a CSV row, which Jackson writes as one element of the
 * request's bids list. A blank cell leaves its field null, and the field still prints as a JSON
 * null.
 */
package domain.generator;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.ser.ZonedDateTimeSerializer;

import java.math.BigDecimal;
import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

// A GEN_BID row: columns 0 to 66 in order, column 0 as ptid or name, column 62 unread.
@Getter
@Setter
public class SubmitGeneratorBidDto {
	/**
	 * Set when column 0 is a number, as 123 in the test; a name such as GEN_A goes to
	 * generatorName, and this field stays null.
	 */
	private Integer ptid;
	private String generatorName;
	/**
	 * Column 1. Both dates print with the Eastern offset of their day, so 11/04/2024 05:00 in
	 * column 4 becomes 2024-11-04T05:00:00-05:00.
	 */
	@JsonSerialize(using = ZonedDateTimeSerializer.class)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssXXX")
	private ZonedDateTime bidDate;
	private Integer numHours;
	private String market;
	@JsonSerialize(using = ZonedDateTimeSerializer.class)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssXXX")
	private ZonedDateTime expirationDate;
	private BigDecimal upperOperatingLimit;
	private BigDecimal emergencyUpperOperatingLimit;
	private Integer fuelTypeId;
	private BigDecimal fuelPrice;
	private BigDecimal startupCost;
	private Integer scheduleTypeId;
	private BigDecimal selfCommMw00;
	private BigDecimal selfCommMw15;
	private BigDecimal selfCommMw30;
	private BigDecimal selfCommMw45;
	private BigDecimal fixedMinimumGenerationMw;
	private BigDecimal fixedMinimumGenerationCost;
	/**
	 * Columns 17 to 27 fill dispatchMw1 to dispatchMw11, and columns 28 to 38 fill the eleven
	 * dispatchDollar fields; the test puts 7 in columns 5 to 59 and checks dispatchMw11.
	 */
	private BigDecimal dispatchMw1;
	private BigDecimal dispatchMw2;
	private BigDecimal dispatchMw3;
	private BigDecimal dispatchMw4;
	private BigDecimal dispatchMw5;
	private BigDecimal dispatchMw6;
	private BigDecimal dispatchMw7;
	private BigDecimal dispatchMw8;
	private BigDecimal dispatchMw9;
	private BigDecimal dispatchMw10;
	private BigDecimal dispatchMw11;
	private BigDecimal dispatchDollar1;
	private BigDecimal dispatchDollar2;
	private BigDecimal dispatchDollar3;
	private BigDecimal dispatchDollar4;
	private BigDecimal dispatchDollar5;
	private BigDecimal dispatchDollar6;
	private BigDecimal dispatchDollar7;
	private BigDecimal dispatchDollar8;
	private BigDecimal dispatchDollar9;
	private BigDecimal dispatchDollar10;
	private BigDecimal dispatchDollar11;
	private BigDecimal tenMinNonSynchCost;
	private BigDecimal tenMinSpinCost;
	private BigDecimal thirtyMinNonSynchCost;
	private BigDecimal thirtyMinSpinCost;
	private BigDecimal regulationMw;
	private BigDecimal regulationCost;
	private BigDecimal regulationMovementCost;
	private BigDecimal opportunityCost1;
	private BigDecimal opportunityCost2;
	private BigDecimal opportunityCost3;
	private BigDecimal opportunityCost4;
	private BigDecimal opportunityCost5;
	private BigDecimal opportunityCost6;
	private BigDecimal opportunityCost7;
	private BigDecimal opportunityCost8;
	private BigDecimal opportunityCost9;
	private BigDecimal opportunityCost10;
	private BigDecimal opportunityCost11;
	private BigDecimal esrBeginningEnergyLevel;
	private BigDecimal esrLowerStorageLimit;
	private BigDecimal esrUpperStorageLimit;
	/**
	 * Column 60 holds text rather than a number; the test leaves it blank, so it prints as null.
	 */
	private String esrManagementMode;
	private BigDecimal esrLowerOperatingLimit;
	/**
	 * Column 63, because the x in column 62 is read into no field; the test expects 3 here.
	 */
	private BigDecimal hostLoadMw;
	private String csrOutageType;
	private BigDecimal csrInjectionLimit;
	/**
	 * Column 66 is the last one read; in the test its 5 lands here, after the 4 in column 65 goes
	 * to csrInjectionLimit.
	 */
	private BigDecimal csrWithdrawalLimit;
}
