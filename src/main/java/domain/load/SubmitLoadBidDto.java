/*
 * Carries one load bid from a CSV row, which Jackson writes as one element of the bids list. In
 * the test, column 2 is forecastMw, column 5 is priceCap1MwDollar and column 10 is interruptType.
 */
package domain.load;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.ser.ZonedDateTimeSerializer;

import java.math.BigDecimal;
import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

// A LOAD_BID row; the dollar columns are read as Float.
@Getter
@Setter
public class SubmitLoadBidDto {
	/**
	 * Null whenever column 0 is a name such as LOAD_A, and it still prints as a JSON null.
	 */
	private Integer ptid;
	private String loadName;
	@JsonSerialize(using = ZonedDateTimeSerializer.class)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssXXX")
	private ZonedDateTime bidDate;
	private BigDecimal forecastMw;
	private BigDecimal fixedBidMw;
	private BigDecimal priceCap1Mw;
	private Float priceCap1MwDollar;
	private BigDecimal priceCap2Mw;
	private Float priceCap2MwDollar;
	private BigDecimal priceCap3Mw;
	private Float priceCap3MwDollar;
	private String interruptType;
	private BigDecimal interruptFixedMw;
	private Float interruptFixedMwDollar;
	private BigDecimal interruptPriceCapMw;
	private Float interruptPriceCapMwDollar;
}
