package domain;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

// The request printed as JSON: its parameters and the bids read from the file's rows.
@Getter
@Setter
public class SubmissionRequest<T> {
	private SubmissionParameters submissionParameters;
	private List<T> bids;
}
