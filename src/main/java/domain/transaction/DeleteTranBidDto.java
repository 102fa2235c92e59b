/*
 * Carries one transaction bid deletion from a CSV row, which Jackson writes as one element of the
 * bids list. Its date prints with an offset, so 11/05/2024 10:00 becomes
 * 2024-11-05T10:00:00-05:00.
 */
package domain.transaction;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.ser.ZonedDateTimeSerializer;

import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

// A DELETE_TRAN_BID row: bidId, tranId, bidDate, market.
@Getter
@Setter
public class DeleteTranBidDto {
	private Integer bidId;
	private Integer tranId;
	@JsonSerialize(using = ZonedDateTimeSerializer.class)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssXXX")
	private ZonedDateTime bidDate;
	private String market;
}
