/*
 * Carries one transaction bid from a CSV row for the JSON bids list.
 */
package domain.transaction;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.ser.ZonedDateTimeSerializer;

import java.math.BigDecimal;
import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

// A TRAN_BID row; its bid date is column 0.
@Getter
@Setter
public class TranBidDto {
	@JsonSerialize(using = ZonedDateTimeSerializer.class)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssXXX")
	private ZonedDateTime bidDate;
	/**
	 * Column 1 fills this when it is a number and sourceName otherwise; column 2 splits the same
	 * way between sinkPtid and sinkName.
	 */
	private Integer sourcePtid;
	private String sourceName;
	private Integer sinkPtid;
	private String sinkName;
	private String market;
	/**
	 * Column 9. Columns 4 to 8 and column 11 feed no field, while column 10 is userReference and
	 * column 12 is bidEnergyMw.
	 */
	private Integer nercPriority;
	private String userReference;
	private BigDecimal bidEnergyMw;
}
