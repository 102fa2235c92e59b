import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import domain.SubmissionParameters;
import domain.SubmissionRequest;
import domain.generator.DeleteGeneratorBidDto;
import domain.generator.SubmitGeneratorBidDto;
import domain.generator.UnitCommitmentDto;
import domain.load.DeleteLoadBidDto;
import domain.load.SubmitLoadBidDto;
import domain.transaction.ConfirmTranBidDto;
import domain.transaction.DeleteTranBidDto;
import domain.transaction.TranBidDto;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ReadCSVFile {
	public static void main(String args[]) {
		String output = "";
        try {
			Scanner user = new Scanner(System.in);
			System.out.println("Hello! Please type your full file path here to get your file converted to the new system.");
			System.out.println("Please ensure the file you are entering is a csv.");
			System.out.print("File Path: ");
			String filePath = user.nextLine();
			// Closing this Scanner also closes System.in, so no further console input can be read.
			user.close();
			String queryType = "";

			File file = new File(filePath);
			Scanner fileReader =  new Scanner(file);

			// First pass: Scan the file to identify dates with 25:00 hour (double-entry days)
			Set<String> datesWithHour25 = new HashSet<>();
			// Both passes must read the whole file: a date's rows are resolved differently once
			// any row anywhere in the file, even a later one, uses a 25:xx hour on that date, so
			// this set has to be complete before the second pass starts.
			Scanner prescanReader = new Scanner(file);
			while (prescanReader.hasNextLine()) {
				String line = prescanReader.nextLine();
				// Check if line contains a date with 25:00 time
				if (line.contains(" 25:")) {
					// Extract date before the 25: time
					String datePart = extractDateWithHour25(line);
					if (datePart != null) {
						datesWithHour25.add(datePart);
					}
				}
			}
			prescanReader.close();

			// Second pass: Process the file normally
			SubmissionRequest request = null;
			while (fileReader.hasNextLine()) {
				String line = fileReader.nextLine();
				String row;
				if (line.contains("&")) {
					// Anything from the first "&" onward is dropped, and any byte-order mark
					// character is removed.
					row = line.replace("\ufeff", "");
					row = row.substring(0, row.indexOf("&"));
				} else {
					row = line.replace("\ufeff", "");
				}
				// A QUERY_TYPE line replaces output instead of appending to it, discarding any
				// parameters gathered before it.
				if (row.contains("QUERY_TYPE")) {
					output = getQueryType(row);
					queryType = output;
					continue;
				}
				if (row.contains("=")) {
					// Keys are matched case-sensitively against the text before the first "="; any
					// line containing "=" is treated as a header line and never becomes a bid.
					switch (row.split("=")[0]) {
						case "BID_TYPE":
							// A later BID_TYPE line starts a fresh request and drops the bids
							// collected so far; data rows seen before the first BID_TYPE are
							// ignored.
							request = new SubmissionRequest();
							SubmissionParameters params = new SubmissionParameters();
							params.setDoCommit(true);
							params.setRequestType(getBidType(row));
							request.setSubmissionParameters(params);
							request.setBids(new ArrayList<>());
							break;
						case "USERID":
						case "PASSWORD":
							break;
						case "GENERATOR":
							output += getIdentifier(row, output,"genName","ptid");
							break;
						case "LOAD_AREA_BUS":
							output += getIdentifier(row, output,"loadName","ptid");
							break;
						case "SOURCE":
							output += getIdentifier(row, output,"sourceName","sourcePtid");
							break;
						case "SINK":
							output += getIdentifier(row, output,"sinkName","sinkPtid");
							break;
						case "PROCESS_UNIDENTIFIED_BIDS":
							if (request != null && request.getSubmissionParameters() != null) {
								// Only takes effect once BID_TYPE has created the request; "Y" or
								// "y" in the first field gives true, anything else false.
								request.getSubmissionParameters().setProcessUnidentifiedBids(row.split("=")[1].split(",")[0].equalsIgnoreCase("y"));
							}
							break;
						case "OUTAGES":
							// The key is renamed to genOutages; its value passes through unchanged
							// because "OUTAGES" does not contain "DATE".
							output += getOutput(row, output, "genOutages", queryType);
							break;
						default:
							output += getOutput(row, output,null, queryType);
							break;
					}
					continue;
				}
				if (request != null && request.getSubmissionParameters() != null) {
					switch (request.getSubmissionParameters().getRequestType()) {
						case "DELETE_LOAD_BID": addDeleteLoadBidToRequest(row, request); break;
						case "LOAD_BID": addLoadBidToRequest(row, request, datesWithHour25); break;
						case "DELETE_GEN_BID": addDeleteGenBidToRequest(row, request); break;
						case "GEN_BID": addGenBidToRequest(row, request, datesWithHour25); break;
						case "UC_DATA": addUnitCommitmentDataToRequest(row, request); break;
						case "DELETE_TRAN_BID": addDeleteTranBidToRequest(row, request); break;
						case "TRAN_BID": addSubmitTranBidToRequest(row, request, datesWithHour25); break;
						case "CONFIRM_TRAN_BID": addConfirmTranBidToRequest(row, request); break;
						// This message is printed once for every data row.
						default: System.out.println("Invalid bid type entered."); break;
					}
				}
			}
			// With no BID_TYPE line the query string is printed; otherwise only the JSON request
			// is printed and the query string is discarded.
			if(request  == null) {
				System.out.println(output);
			} else {
				ObjectWriter ow = new ObjectMapper().writer().withDefaultPrettyPrinter();
				System.out.println(ow.writeValueAsString(request));
			}
			fileReader.close();
		    } catch (FileNotFoundException e) {
			System.out.println("That file was not found.");
		    } catch (JsonProcessingException e) {
			System.out.println("An exception occurred translating the object to json.");
		    } catch (DateTimeParseException e) {
			System.out.println("An invalid date was entered. Please make sure your dates are in the following format: MM/dd/yyyy hh:mm or MM/dd/yyyy hh:mm:ss");
		    } catch (Exception e) {
			System.out.println("The CSV file entered is invalid.");
		    }
	}

	private static void addDeleteLoadBidToRequest(String row, SubmissionRequest<DeleteLoadBidDto> request) {
		DeleteLoadBidDto loadBid = new DeleteLoadBidDto();
		// Empty fields come out as " " or "" and the get helpers treat both as absent; split drops
		// trailing empty fields, so a row can be shorter than the column count, which the catch
		// below tolerates.
		String[] data = row.replace(",,",", ,").split(",");
		try {
			loadBid.setBidId(getInteger(data[0]));

			// Handle loadName or ptid for loadIdentifier
			String loadIdentifier = data[1];
			// A value that parses as an int becomes the ptid, anything else the name; "-7" is a
			// ptid, while " 12" with a leading space or a number beyond int range stays a name.
			if (loadIdentifier == null || loadIdentifier.trim().isEmpty()) {
				// Both are null, do nothing
			} else if (isInteger(loadIdentifier)) {
				// Set ptid
				int ptid = Integer.parseInt(loadIdentifier);
				loadBid.setPtid(ptid);
			} else {
				// Set loadName
				loadBid.setLoadName(loadIdentifier);
			}

			loadBid.setBidDate(getDate(data[2]));
		} catch (ArrayIndexOutOfBoundsException e) { } // Catch for the fact that array will be too short since not all data is required.
		if(request != null && request.getBids() != null) {
			// The bid is added even when the row was short, so an empty data row still yields a
			// bid with every field unset.
			request.getBids().add(loadBid);
		}
	}

	private static void addDeleteTranBidToRequest(String row, SubmissionRequest<DeleteTranBidDto> request) {
		DeleteTranBidDto tranBid = new DeleteTranBidDto();
		String[] data = row.replace(",,",", ,").split(",");
		try {
			tranBid.setBidId(getInteger(data[0]));
			tranBid.setTranId(getInteger(data[1]));
			tranBid.setBidDate(getDate(data[2]));
			tranBid.setMarket(getString(data[3]));
		} catch (ArrayIndexOutOfBoundsException e) { } // Catch for the fact that array will be too short since not all data is required.
		if(request != null && request.getBids() != null) {
			request.getBids().add(tranBid);
		}
	}

	private static void addConfirmTranBidToRequest(String row, SubmissionRequest<ConfirmTranBidDto> request) {
		ConfirmTranBidDto tranBid = new ConfirmTranBidDto();
		String[] data = row.replace(",,",", ,").split(",");
		try {
			tranBid.setBidId(getInteger(data[0]));
			tranBid.setTranId(getInteger(data[1]));
			tranBid.setBidDate(getDate(data[2]));
			tranBid.setMarket(getString(data[3]));
			// data[4] is never null after split; a blank column arrives as " ", trims to "" and
			// sets false, while a row that ends before this column leaves the status unset.
			if(data[4] != null && !data[4].isEmpty()) {
				tranBid.setConfirmStatus(data[4].trim().equalsIgnoreCase("y"));
			}
		} catch (ArrayIndexOutOfBoundsException e) { } // Catch for the fact that array will be too short since not all data is required.
		if(request != null && request.getBids() != null) {
			request.getBids().add(tranBid);
		}
	}

	private static void addSubmitTranBidToRequest(String row, SubmissionRequest<TranBidDto> request, Set<String> datesWithHour25) {
		// The bid date is column 0 for transaction rows, but column 1 for load and generator rows.
		String[] data = row.replace(",,",", ,").split(",");

		// Get all dates (an ambiguous fall-back hour may return two dates)
		List<ZonedDateTime> bidDates = getDates(data.length > 0 ? data[0] : null, datesWithHour25);

		// If no dates (no date in row), create one with null date
		if (bidDates.isEmpty()) {
			bidDates.add(null);
		}

		// Create and add a bid for each date
		for (ZonedDateTime bidDate : bidDates) {
			TranBidDto tranBid = new TranBidDto();
			try {
				tranBid.setBidDate(bidDate);

				// Handle sourceName or sourcePtid
				String sourceIdentifier = data[1];
				if (sourceIdentifier != null && !sourceIdentifier.isEmpty()) {
					if (isInteger(sourceIdentifier)) {
						int id = Integer.parseInt(sourceIdentifier);
						tranBid.setSourcePtid(id);
					} else {
						tranBid.setSourceName(sourceIdentifier);
					}
				}

				// Handle sinkName or sinkPtid
				String sinkIdentifier = data[2];
				if (sinkIdentifier != null && !sinkIdentifier.isEmpty()) {
					if (isInteger(sinkIdentifier)) {
						int id = Integer.parseInt(sinkIdentifier);
						tranBid.setSinkPtid(id);
					} else {
						tranBid.setSinkName(sinkIdentifier);
					}
				}

				// Columns 4 to 8 and 11 are not read.
				tranBid.setMarket(getString(data[3]));
				tranBid.setNercPriority(getInteger(data[9]));
				tranBid.setUserReference(getString(data[10]));
				tranBid.setBidEnergyMw(getBigDecimal(data[12]));
			} catch (ArrayIndexOutOfBoundsException e) { } // Catch for the fact that array will be too short since not all data is required.
			if(request != null && request.getBids() != null) {
				request.getBids().add(tranBid);
			}
		}
	}

	private static void addDeleteGenBidToRequest(String row, SubmissionRequest<DeleteGeneratorBidDto> request) {
		DeleteGeneratorBidDto genBid = new DeleteGeneratorBidDto();
		String[] data = row.replace(",,",", ,").split(",");
		try {
			genBid.setBidId(getInteger(data[0]));

			// Handle generatorName or ptid for genIdentifier
			String genIdentifier = data[1];
			if (genIdentifier == null || genIdentifier.trim().isEmpty()) {
				// Both are null, do nothing
			} else if (isInteger(genIdentifier)) {
				// Set ptid
				int ptid = Integer.parseInt(genIdentifier);
				genBid.setPtid(ptid);
			} else {
				// Set generatorName
				genBid.setGeneratorName(genIdentifier);
			}

			genBid.setBidDate(getDate(data[2]));
			genBid.setMarket(getString(data[3]));
		} catch (ArrayIndexOutOfBoundsException e) { } // Catch for the fact that array will be too short since not all data is required.
		if(request != null && request.getBids() != null) {
			request.getBids().add(genBid);
		}
	}
	
	private static void addUnitCommitmentDataToRequest(String row, SubmissionRequest<UnitCommitmentDto> request) {
		UnitCommitmentDto unitCommitment = new UnitCommitmentDto();
		String[] data = row.replace(",,",", ,").split(",");
		try {
			// Handle generatorName or ptid for genIdentifier
			String genIdentifier = data[0];
			if (genIdentifier == null || genIdentifier.trim().isEmpty()) {
				// Both are null, do nothing
			} else if (isInteger(genIdentifier)) {
				// Set ptid
				int ptid = Integer.parseInt(genIdentifier);
				unitCommitment.setPtid(ptid);
			} else {
				// Set generatorName
				unitCommitment.setGeneratorName(genIdentifier);
			}

			unitCommitment.setMinRunTime(getBigDecimal(data[1]));
			unitCommitment.setMinDownTime(getBigDecimal(data[2]));
			unitCommitment.setMaxStopsPerDay(getInteger(data[3]));
			unitCommitment.setStartUpNotificationTime(getBigDecimal(data[4]));
			unitCommitment.setStartUpBidTime1(getBigDecimal(data[5]));
			unitCommitment.setStartUpBidTime2(getBigDecimal(data[6]));
			unitCommitment.setStartUpBidTime3(getBigDecimal(data[7]));
			unitCommitment.setStartUpBidTime4(getBigDecimal(data[8]));
			unitCommitment.setStartUpBidTime5(getBigDecimal(data[9]));
			unitCommitment.setStartUpBidTime6(getBigDecimal(data[10]));
			unitCommitment.setStartUpBidCost1(getBigDecimal(data[11]));
			unitCommitment.setStartUpBidCost2(getBigDecimal(data[12]));
			unitCommitment.setStartUpBidCost3(getBigDecimal(data[13]));
			unitCommitment.setStartUpBidCost4(getBigDecimal(data[14]));
			unitCommitment.setStartUpBidCost5(getBigDecimal(data[15]));
			unitCommitment.setStartUpBidCost6(getBigDecimal(data[16]));
			unitCommitment.setNotificationHoursToStart1(getBigDecimal(data[17]));
			unitCommitment.setNotificationHoursToStart2(getBigDecimal(data[18]));
			unitCommitment.setNotificationHoursToStart3(getBigDecimal(data[19]));
			unitCommitment.setNotificationHoursToStart4(getBigDecimal(data[20]));
			unitCommitment.setNotificationHoursToStart5(getBigDecimal(data[21]));
			unitCommitment.setNotificationHoursToStart6(getBigDecimal(data[22]));
			unitCommitment.setNotificationHoursOffline1(getBigDecimal(data[23]));
			unitCommitment.setNotificationHoursOffline2(getBigDecimal(data[24]));
			unitCommitment.setNotificationHoursOffline3(getBigDecimal(data[25]));
			unitCommitment.setNotificationHoursOffline4(getBigDecimal(data[26]));
			unitCommitment.setNotificationHoursOffline5(getBigDecimal(data[27]));
			unitCommitment.setNotificationHoursOffline6(getBigDecimal(data[28]));
			unitCommitment.setCommitmentId(getInteger(data[29]));
			unitCommitment.setUpdateUser(getString(data[30]));
			unitCommitment.setUpdateTime(getDate(data[31]));
	} catch (ArrayIndexOutOfBoundsException e) { } // Catch for the fact that array will be too short since not all data is required.
		if(request != null && request.getBids() != null) {
			request.getBids().add(unitCommitment);
		}
	}

	private static void addLoadBidToRequest(String row, SubmissionRequest<SubmitLoadBidDto> request, Set<String> datesWithHour25) {
		String[] data = row.replace(",,",", ,").split(",");

		// Get all dates (an ambiguous fall-back hour may return two dates)
		List<ZonedDateTime> bidDates = getDates(data.length > 1 ? data[1] : null, datesWithHour25);

		// If no dates (no date in row), create one bid with null date
		if (bidDates.isEmpty()) {
			bidDates.add(null);
		}

		// Create and add a bid for each date
		for (ZonedDateTime bidDate : bidDates) {
			SubmitLoadBidDto loadBid = new SubmitLoadBidDto();
			try {
				// Handle loadName or ptid for loadIdentifier
				String loadIdentifier = data[0];
				if (loadIdentifier == null || loadIdentifier.trim().isEmpty()) {
					// Both are null, do nothing
				} else if (isInteger(loadIdentifier)) {
					// Set ptid
					int ptid = Integer.parseInt(loadIdentifier);
					loadBid.setPtid(ptid);
				} else {
					// Set loadName
					loadBid.setLoadName(loadIdentifier);
				}

				loadBid.setBidDate(bidDate);
				loadBid.setForecastMw(getBigDecimal(data[2]));
				loadBid.setFixedBidMw(getBigDecimal(data[3]));
				loadBid.setPriceCap1Mw(getBigDecimal(data[4]));
				// Dollar columns are read as Float, while the MW columns go through BigDecimal.
				loadBid.setPriceCap1MwDollar(getFloat(data[5]));
				loadBid.setPriceCap2Mw(getBigDecimal(data[6]));
				loadBid.setPriceCap2MwDollar(getFloat(data[7]));
				loadBid.setPriceCap3Mw(getBigDecimal(data[8]));
				loadBid.setPriceCap3MwDollar(getFloat(data[9]));
				loadBid.setInterruptType(getString(data[10]));
				loadBid.setInterruptFixedMw(getBigDecimal(data[11]));
				loadBid.setInterruptFixedMwDollar(getFloat(data[12]));
				loadBid.setInterruptPriceCapMw(getBigDecimal(data[13]));
				loadBid.setInterruptPriceCapMwDollar(getFloat(data[14]));
			} catch (ArrayIndexOutOfBoundsException e) { } // Catch for the fact that array will be too short since not all data is required.
			if(request != null && request.getBids() != null) {
				request.getBids().add(loadBid);
			}
		}
	}

	private static void addGenBidToRequest(String row, SubmissionRequest<SubmitGeneratorBidDto> request, Set<String> datesWithHour25) {
		String[] data = row.replace(",,",", ,").split(",");

		// Get all dates (an ambiguous fall-back hour may return two dates)
		List<ZonedDateTime> bidDates = getDates(data.length > 1 ? data[1] : null, datesWithHour25);

		// If no dates (no date in row), create one bid with null date
		if (bidDates.isEmpty()) {
			bidDates.add(null);
		}

		// Create and add a bid for each date
		for (ZonedDateTime bidDate : bidDates) {
			SubmitGeneratorBidDto genBid = new SubmitGeneratorBidDto();
			try {
				// Handle generatorName or ptid for genIdentifier
				String genIdentifier = data[0];
				if (genIdentifier == null || genIdentifier.trim().isEmpty()) {
					// Both are null, do nothing
				} else if (isInteger(genIdentifier)) {
					// Set ptid
					int ptid = Integer.parseInt(genIdentifier);
					genBid.setPtid(ptid);
				} else {
					// Set generatorName
					genBid.setGeneratorName(genIdentifier);
				}

				genBid.setBidDate(bidDate);
				genBid.setNumHours(getInteger(data[2]));
				genBid.setMarket(getString(data[3]));
				genBid.setExpirationDate(getDate(data[4]));
				genBid.setUpperOperatingLimit(getBigDecimal(data[5]));
				genBid.setEmergencyUpperOperatingLimit(getBigDecimal(data[6]));
				genBid.setFuelTypeId(getInteger(data[7]));
				genBid.setFuelPrice(getBigDecimal(data[8]));
				genBid.setStartupCost(getBigDecimal(data[9]));
				genBid.setScheduleTypeId(getInteger(data[10]));
				genBid.setSelfCommMw00(getBigDecimal(data[11]));
				genBid.setSelfCommMw15(getBigDecimal(data[12]));
				genBid.setSelfCommMw30(getBigDecimal(data[13]));
				genBid.setSelfCommMw45(getBigDecimal(data[14]));
				genBid.setFixedMinimumGenerationMw(getBigDecimal(data[15]));
				genBid.setFixedMinimumGenerationCost(getBigDecimal(data[16]));
				genBid.setDispatchMw1(getBigDecimal(data[17]));
				genBid.setDispatchMw2(getBigDecimal(data[18]));
				genBid.setDispatchMw3(getBigDecimal(data[19]));
				genBid.setDispatchMw4(getBigDecimal(data[20]));
				genBid.setDispatchMw5(getBigDecimal(data[21]));
				genBid.setDispatchMw6(getBigDecimal(data[22]));
				genBid.setDispatchMw7(getBigDecimal(data[23]));
				genBid.setDispatchMw8(getBigDecimal(data[24]));
				genBid.setDispatchMw9(getBigDecimal(data[25]));
				genBid.setDispatchMw10(getBigDecimal(data[26]));
				genBid.setDispatchMw11(getBigDecimal(data[27]));
				genBid.setDispatchDollar1(getBigDecimal(data[28]));
				genBid.setDispatchDollar2(getBigDecimal(data[29]));
				genBid.setDispatchDollar3(getBigDecimal(data[30]));
				genBid.setDispatchDollar4(getBigDecimal(data[31]));
				genBid.setDispatchDollar5(getBigDecimal(data[32]));
				genBid.setDispatchDollar6(getBigDecimal(data[33]));
				genBid.setDispatchDollar7(getBigDecimal(data[34]));
				genBid.setDispatchDollar8(getBigDecimal(data[35]));
				genBid.setDispatchDollar9(getBigDecimal(data[36]));
				genBid.setDispatchDollar10(getBigDecimal(data[37]));
				genBid.setDispatchDollar11(getBigDecimal(data[38]));
				genBid.setTenMinNonSynchCost(getBigDecimal(data[39]));
				genBid.setTenMinSpinCost(getBigDecimal(data[40]));
				genBid.setThirtyMinNonSynchCost(getBigDecimal(data[41]));
				genBid.setThirtyMinSpinCost(getBigDecimal(data[42]));
				genBid.setRegulationMw(getBigDecimal(data[43]));
				genBid.setRegulationCost(getBigDecimal(data[44]));
				genBid.setRegulationMovementCost(getBigDecimal(data[45]));
				genBid.setOpportunityCost1(getBigDecimal(data[46]));
				genBid.setOpportunityCost2(getBigDecimal(data[47]));
				genBid.setOpportunityCost3(getBigDecimal(data[48]));
				genBid.setOpportunityCost4(getBigDecimal(data[49]));
				genBid.setOpportunityCost5(getBigDecimal(data[50]));
				genBid.setOpportunityCost6(getBigDecimal(data[51]));
				genBid.setOpportunityCost7(getBigDecimal(data[52]));
				genBid.setOpportunityCost8(getBigDecimal(data[53]));
				genBid.setOpportunityCost9(getBigDecimal(data[54]));
				genBid.setOpportunityCost10(getBigDecimal(data[55]));
				genBid.setOpportunityCost11(getBigDecimal(data[56]));
				genBid.setEsrBeginningEnergyLevel(getBigDecimal(data[57]));
				genBid.setEsrLowerStorageLimit(getBigDecimal(data[58]));
				genBid.setEsrUpperStorageLimit(getBigDecimal(data[59]));
				genBid.setEsrManagementMode(getString(data[60]));
				genBid.setEsrLowerOperatingLimit(getBigDecimal(data[61]));
				// data[62] is not mapped
				genBid.setHostLoadMw(getBigDecimal(data[63]));
				genBid.setCsrOutageType(getString(data[64]));
				genBid.setCsrInjectionLimit(getBigDecimal(data[65]));
				genBid.setCsrWithdrawalLimit(getBigDecimal(data[66]));
			} catch (ArrayIndexOutOfBoundsException e) { } // Catch for the fact that array will be too short since not all data is required.
			if(request != null && request.getBids() != null) {
				request.getBids().add(genBid);
			}
		}
	}
	
	private static String getString(String value) {
		if(value != null && !value.trim().isEmpty()) {
			// Returns the value untrimmed; only all-blank values map to null.
			return value;
		}
		return null;
	}

	private static Integer getInteger(String value) {
		// Integer.parseInt does not trim, so " 5" is reported as invalid and returns null, whereas
		// getBigDecimal accepts it because Double.parseDouble ignores surrounding whitespace.
		if(value != null && !value.trim().isEmpty() && !" ".equals(value)) {
			if(isInteger(value)){
				return Integer.valueOf(value);
			}
			System.out.println("Error: " + value + " is an invalid entry.");
		}
		return null;
	}

	// Eastern Time Zone for DST calculations
	private static final ZoneId EASTERN_TIME_ZONE = ZoneId.of("America/New_York");

	// Returns a list of one or two dates parsed from MM/dd/yyyy HH:mm or MM/dd/yyyy HH:mm:ss
	// A 25:xx time is read as the second 01:xx hour (later offset)
	// An ambiguous fall-back hour on a date without 25:xx rows yields both offsets
	private static List<ZonedDateTime> getDates(String value, Set<String> datesWithHour25) {
		List<ZonedDateTime> result = new ArrayList<>();

		if(value != null && !value.trim().isEmpty()) {
			try {
				String adjustedValue = value;
				boolean isSecondDstHour = false;

				// Check if the value contains 25: (indicates the 25th hour)
				if (value.contains(" 25:")) {
					// Replace 25 with 01 for parsing (25:00 becomes 01:00)
					adjustedValue = value.replace(" 25:", " 01:");
					// On a date with no overlap withLaterOffsetAtOverlap changes nothing, so 25:00
					// there is simply 01:00 of the same day.
					isSecondDstHour = true;
				}

				LocalDateTime localDate;
				// Try parsing MM/dd/yyyy HH:mm format first (16 chars), then MM/dd/yyyy HH:mm:ss (19 chars)
				try {
					localDate = LocalDateTime.parse(adjustedValue,
						DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm"));
				} catch (DateTimeParseException e) {
					localDate = LocalDateTime.parse(adjustedValue,
						DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"));
				}

				String datePortion = localDate.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
				// The key is formatted as two-digit MM/dd/yyyy so it matches the strings stored by
				// extractDateWithHour25; both parse patterns need two-digit fields, so other
				// spellings never reach this lookup.
				boolean dateHas25Hour = (datesWithHour25 != null && datesWithHour25.contains(datePortion));

				// Convert to ZonedDateTime in Eastern Time
				ZonedDateTime zonedDate = ZonedDateTime.of(localDate, EASTERN_TIME_ZONE);

				if (isSecondDstHour) {
					// This is the second occurrence during DST fall-back (25:xx hour), select the later offset (EST)
					result.add(zonedDate.withLaterOffsetAtOverlap());
				} else {
					// Ambiguous hour with no explicit 25:xx rows for this date
					if (isDstOverlap(localDate) && !dateHas25Hour) {
						// Create both versions of the repeated hour
						result.add(zonedDate.withEarlierOffsetAtOverlap());  // First occurrence (EDT, UTC-4)
						result.add(zonedDate.withLaterOffsetAtOverlap());    // Second occurrence (EST, UTC-5)
					} else {
						// Regular date: create one timeblock
						result.add(zonedDate.withEarlierOffsetAtOverlap());
					}
				}
			} catch (DateTimeParseException e) {
				System.out.println("Error parsing date: " + value);
			}
		}

		return result;
	}

	// Checks if a date falls within a DST overlap period (i.e., more than one valid ZonedDateTime exists)
	private static boolean isDstOverlap(LocalDateTime localDate) {
		ZonedDateTime earlier = ZonedDateTime.of(localDate, EASTERN_TIME_ZONE).withEarlierOffsetAtOverlap();
		ZonedDateTime later = ZonedDateTime.of(localDate, EASTERN_TIME_ZONE).withLaterOffsetAtOverlap();

		// If earlier and later have different offsets, we're in an overlap
		return !earlier.getOffset().equals(later.getOffset());
	}

	// Extracts the date portion (MM/dd/yyyy) from a line containing " 25:" hour
	// Looks for pattern like "MM/dd/yyyy 25:xx" and returns just the date portion
	private static String extractDateWithHour25(String line) {
		// Look for pattern: digits/digits/digits followed by space and 25:
		Pattern pattern = Pattern.compile("(\\d{2}/\\d{2}/\\d{4})\\s+25:");
		Matcher matcher = pattern.matcher(line);
		if (matcher.find()) {
			return matcher.group(1);
		}
		return null;
	}

	// Returns a single date
	private static ZonedDateTime getDate(String value) {
		if(value != null && !value.trim().isEmpty()) {
			try {
				String adjustedValue = value;
				boolean isSecondDstHour = false;

				// Check if the value contains 25: (indicates the 25th hour)
				if (value.contains(" 25:")) {
					// Replace 25 with 01 for parsing (25:00 becomes 01:00)
					adjustedValue = value.replace(" 25:", " 01:");
					isSecondDstHour = true;
				}

				LocalDateTime localDate;
				// Try parsing MM/dd/yyyy HH:mm format first (16 chars), then MM/dd/yyyy HH:mm:ss (19 chars)
				try {
					localDate = LocalDateTime.parse(adjustedValue,
						DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm"));
				} catch (DateTimeParseException e) {
					localDate = LocalDateTime.parse(adjustedValue,
						DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"));
				}

				// Convert to ZonedDateTime in Eastern Time
				ZonedDateTime zonedDate = ZonedDateTime.of(localDate, EASTERN_TIME_ZONE);

				if (isSecondDstHour) {
					// This is the second occurrence during DST fall-back (25:xx hour), select the later offset (EST)
					zonedDate = zonedDate.withLaterOffsetAtOverlap();
				}

				return zonedDate;
			} catch (DateTimeParseException e) {
				System.out.println("Error parsing date: " + value);
				return null;
			}
		}
		return null;
	}

	private static BigDecimal getBigDecimal(String value) {
		if(value != null && !value.trim().isEmpty() && !" ".equals(value)) {
			if(isDouble(value)){
				// The value goes through double first; BigDecimal.valueOf uses its shortest
				// decimal string, so "0.1" stays 0.1, and forms such as "1e3" are accepted.
				return BigDecimal.valueOf(Double.parseDouble(value));
			}
			System.out.println("Error: " + value + " is an invalid entry.");

		}
		return null;
	}

	private static Float getFloat(String value) {
		if(value != null && !value.trim().isEmpty() && !" ".equals(value)) {
			if(isFloat(value)){
				return Float.parseFloat(value);
			}
			System.out.println("Error: " + value + " is an invalid entry.");
		}
		return null;
	}

	private static String getQueryType(String formData) {
		String queryType = formData.split("=")[1];
		// "GEN_BID," is lower-cased, underscores become hyphens, commas are removed and "?" is
		// appended, giving "gen-bid?".
		return queryType.toLowerCase().replace("_", "-").trim().replace(",","") + "?";
	}

	private static String getBidType(String formData) {
		String bidType = formData.split("=")[1];
		return bidType.trim().replace(",","");
	}

	private static String getIdentifier(String formData, String output, String nameParam, String ptidParam) {
		String identifier = formData.split("=")[1];
		// Commas are removed after trimming, so "GENERATOR=123," gives "ptid=123" or "&ptid=123",
		// and "GENERATOR=ABC," gives "genName=ABC". A line with nothing after "=" throws here, and
		// main reports the file as invalid.
		String value = identifier.trim().replace(",","");
		// Check if the value is an integer (ptid) or string (name)
		if (isInteger(value)) {
			if (isFirstElement(output)){
				return ptidParam + "=" + value;
			}
			return "&" + ptidParam + "=" + value;
		} else {
			if (isFirstElement(output)){
				return nameParam + "=" + value;
			}
			return "&" + nameParam + "=" + value;
		}
	}

	private static boolean isInteger(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static boolean isFloat(String s) {
		try {
			Float.parseFloat(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static boolean isDouble(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * The query-type prefix such as "gen-bid?" has no "=", so the first parameter after it is
	 * written without a leading "&".
	 */
	private static boolean isFirstElement(String s) {
		return !s.contains("=");
	}

	private static String getOutput(String formData, String output, String actualParam, String queryType) {
		// All commas are stripped, not only the trailing one; a line that does not split into
		// exactly one key and one value, such as "A=" or "A=B=C", contributes nothing.
		String cleanData = formData.trim().replace(",","");
		String[] parts = cleanData.split("=");
		if(parts.length != 2) {
			return "";
		}
		String param = parts[0];
		String value = parts[1];
		if (isFirstElement(output)){
			return getFullString(param, value, actualParam, queryType);
		}
		return "&" + getFullString(param, value, actualParam, queryType);
	}

	private static String getFullString(String param, String value, String actualParam, String queryType) {
		// The renaming happens before getValue, and the new name still contains "DATE", so these
		// keys are still formatted as dates.
		if (param.equalsIgnoreCase("DATE") || param.equalsIgnoreCase("BID_DATE")){
			param = "START_DATE_TIME";
		}

		// This check is case-sensitive and applies to any query type containing "gen".
		if (param.equals("MODIFIED_DATE") && queryType.contains("gen")){
			param = "LAST_MODIFIED_DATE_TIME";
		}

		if(actualParam != null) {
			return actualParam + "=" + getValue(param, value);
		}
		return getNewParam(param) + "=" + getValue(param, value);
	}

	private static String getValue(String param, String value) {
		// Any key containing "DATE" is parsed as a date and a blank value becomes an empty
		// parameter; the output looks like "yyyy-MM-ddTHH:mm:ss-05:00", with the Eastern offset in
		// force at that instant.
		if(param.contains("DATE")){
			if(value != null && !value.trim().isEmpty()){
				ZonedDateTime date = getDate(value);
				if (date == null) {
					throw new DateTimeParseException("Invalid date", value, 0);
				}
				// Use RFC 3339 format: yyyy-MM-dd'T'HH:mm:ss with timezone offset
				return date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
			}
			return "";
		}
		return value;
	}

	/**
	 * "START_DATE_TIME" becomes "startDateTime" and "BID ID" becomes "bidId"; a key with no
	 * underscore or space is only lower-cased.
	 */
	private static String getNewParam(String param) {
		param = param.replace(" ", "_");
		if (param.contains("_")) {
			String[] word = param.split("_");
			StringBuilder sb = new StringBuilder(word[0].substring(0, 1).toLowerCase())
				.append(word[0].substring(1).toLowerCase());
			for(int i = 1; i < word.length; i++){
				sb.append(word[i].substring(0, 1).toUpperCase()).append(word[i].substring(1).toLowerCase());
			}
			return sb.toString();
		}
		return param.toLowerCase();
	}
}
