/*
 * Carries one transaction bid confirmation from a CSV row, which Jackson writes as one element of
 * the request's bids list.
 */
package domain.transaction;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.ser.ZonedDateTimeSerializer;

import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

// A CONFIRM_TRAN_BID row; confirmStatus stays unset when the row ends before it.
@Getter
@Setter
public class ConfirmTranBidDto {
	private Integer bidId;
	private Integer tranId;
	@JsonSerialize(using = ZonedDateTimeSerializer.class)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssXXX")
	private ZonedDateTime bidDate;
	private String market;
	/**
	 * A Y in column 4 prints as true in the test.
	 */
	private Boolean confirmStatus;
}
