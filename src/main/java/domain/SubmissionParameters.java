package domain;

import lombok.Getter;
import lombok.Setter;

// requestType is the BID_TYPE that decides how each data row is read.
@Getter
@Setter
public class SubmissionParameters {
	private Boolean doCommit;
	private String requestType;
	private Boolean processUnidentifiedBids;
}
