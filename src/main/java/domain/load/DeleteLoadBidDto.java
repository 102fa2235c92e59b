/*
 * Carries one load bid deletion from a CSV row, which Jackson writes as one element of the
 * request's bids list.
 */
package domain.load;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.ser.ZonedDateTimeSerializer;

import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

// A DELETE_LOAD_BID row: bidId, load (ptid or name), bidDate.
@Getter
@Setter
public class DeleteLoadBidDto {
	private Integer bidId;
	/**
	 * Column 1 when it is a number; otherwise the name goes to loadName.
	 */
	private Integer ptid;
	private String loadName;
	@JsonSerialize(using = ZonedDateTimeSerializer.class)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssXXX")
	private ZonedDateTime bidDate;
}
