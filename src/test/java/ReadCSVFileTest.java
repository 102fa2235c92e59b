/*
 * Runs ReadCSVFile.main end to end and checks what it prints. Each test writes a CSV into a JUnit
 * temporary directory, feeds its path as one line of standard input, captures standard output and
 * keeps only what follows the "File Path: " prompt. BID_TYPE files are expected to print a JSON
 * request, with one bids element per data row, read here through Jackson's tree model; QUERY_TYPE
 * files print a query string instead. System.in and System.out belong to the whole process, so
 * runPath swaps them and must put them back even when main throws.
 */
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

// Each test runs main as a user does: the path of a CSV written here is typed at the prompt.
class ReadCSVFileTest {
	/**
	 * JUnit makes a fresh directory for each test and removes it afterwards, so input.csv never
	 * carries over between tests.
	 */
	@TempDir
	Path dir;

	/**
	 * Files.writeString writes UTF-8 by default, and the result is whatever runPath keeps of the
	 * printed output.
	 */
	private String run(String csv) throws Exception {
		Path file = dir.resolve("input.csv");
		Files.writeString(file, csv);
		return runPath(file.toString());
	}

	private static String runPath(String path) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The newline ends the typed path, as pressing Enter would.
		System.setIn(new ByteArrayInputStream((path + "\n").getBytes(StandardCharsets.UTF_8)));
		// Autoflush is on, so nothing printed is still buffered when the captured bytes are turned
		// into text.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			ReadCSVFile.main(new String[0]);
		} finally {
			// Restored in finally so that a throwing main does not leave later tests, or the
			// runner's own output, on the swapped streams.
			System.setIn(in);
			System.setOut(out);
		}
		// Drops everything up to the first prompt, and the limit of 2 keeps any later "File Path:
		// " inside the result; if the prompt never prints, index 1 is missing and the test fails
		// with ArrayIndexOutOfBoundsException.
		return printed.toString(StandardCharsets.UTF_8).split("File Path: ", 2)[1].trim();
	}

	/**
	 * Parses the printed text as JSON and returns its bids array, so callers index one object per
	 * data row.
	 */
	private JsonNode bids(String csv) throws Exception {
		return new ObjectMapper().readTree(run(csv)).get("bids");
	}

	@Test
	void queryTypeFileGivesQueryString() throws Exception {
		// GENERATOR becomes genName, and 10:00 on 11/05/2024 gets that day's -05:00 offset; the
		// trailing commas never reach the output. In the second case 55 becomes sourcePtid and
		// ZONE_J becomes sinkName, and the text after the first line's & is left out.
		assertEquals("gen-bid?genName=GEN_A&startDateTime=2024-11-05T10:00:00-05:00&marketType=DAM",
			run("QUERY_TYPE=GEN_BID,\nGENERATOR=GEN_A,\nDATE=11/05/2024 10:00,\nMARKET_TYPE=DAM,\n"));
		// A byte-order mark before a first line that holds an "&"
		assertEquals("tran-bid?sourcePtid=55&sinkName=ZONE_J", run("\ufeffQUERY_TYPE=TRAN_BID&x\nSOURCE=55\nSINK=ZONE_J\n"));
	}

	@Test
	void loadBid() throws Exception {
		// Row one fills columns 0 to 5 and column 10, with 6 to 9 blank; row two stops after its
		// date.
		JsonNode bids = bids("BID_TYPE=LOAD_BID\n123,11/05/2024 10:00,50,10,5,12.5,,,,,FIXED\nLOAD_A,11/05/2024 11:00\n");
		assertEquals(123, bids.get(0).get("ptid").asInt());
		assertEquals("2024-11-05T10:00:00-05:00", bids.get(0).get("bidDate").asText());
		assertEquals(50.0, bids.get(0).get("forecastMw").asDouble());
		assertEquals(12.5, bids.get(0).get("priceCap1MwDollar").asDouble());
		assertEquals("FIXED", bids.get(0).get("interruptType").asText());
		assertEquals("LOAD_A", bids.get(1).get("loadName").asText());
		// get returns a null node here, so the key is present; a missing key would make get return
		// null, and isNull would throw.
		assertTrue(bids.get(1).get("ptid").isNull());
	}

	@Test
	void deleteLoadBid() throws Exception {
		// Column 1 is the load, so 123 goes to ptid and LOAD_A goes to loadName.
		JsonNode bids = bids("BID_TYPE=DELETE_LOAD_BID\n7,123,11/05/2024 10:00\n8,LOAD_A,11/05/2024 11:00\n");
		assertEquals(7, bids.get(0).get("bidId").asInt());
		assertEquals(123, bids.get(0).get("ptid").asInt());
		assertEquals("2024-11-05T10:00:00-05:00", bids.get(0).get("bidDate").asText());
		assertEquals("LOAD_A", bids.get(1).get("loadName").asText());
	}

	@Test
	void genBid() throws Exception {
		// Columns 5 to 59 hold 7, columns 60 and 64 are blank
		JsonNode bids = bids("BID_TYPE=GEN_BID\n123,11/05/2024 10:00,24,DAM,11/04/2024 05:00," + "7,".repeat(55) + ",2,x,3,,4,5\n"
			+ "GEN_A,11/05/2024 11:00\n");
		JsonNode bid = bids.get(0);
		assertEquals(123, bid.get("ptid").asInt());
		assertEquals(24, bid.get("numHours").asInt());
		assertEquals("DAM", bid.get("market").asText());
		assertEquals("2024-11-04T05:00:00-05:00", bid.get("expirationDate").asText());
		assertEquals(7.0, bid.get("dispatchMw11").asDouble());
		// Skipping column 62 puts 3 from column 63 here and 5 from column 66 in
		// csrWithdrawalLimit.
		assertEquals(3.0, bid.get("hostLoadMw").asDouble());
		assertEquals(5.0, bid.get("csrWithdrawalLimit").asDouble());
		assertTrue(bid.get("esrManagementMode").isNull());
		assertTrue(bid.get("csrOutageType").isNull());
		assertEquals("GEN_A", bids.get(1).get("generatorName").asText());
	}

	@Test
	void deleteGenBid() throws Exception {
		JsonNode bids = bids("BID_TYPE=DELETE_GEN_BID\n7,123,11/05/2024 10:00,DAM\n8,GEN_A,11/05/2024 11:00\n");
		assertEquals(7, bids.get(0).get("bidId").asInt());
		assertEquals(123, bids.get(0).get("ptid").asInt());
		assertEquals("DAM", bids.get(0).get("market").asText());
		assertEquals("GEN_A", bids.get(1).get("generatorName").asText());
	}

	@Test
	void unitCommitmentData() throws Exception {
		// 123 is column 0, 2 to 4 fill columns 1 to 3, the 25 ones fill columns 4 to 28, and 99,
		// USER_A and the date fill columns 29 to 31.
		JsonNode bids = bids("BID_TYPE=UC_DATA\n123,2,3,4," + "1,".repeat(25) + "99,USER_A,11/05/2024 10:00\nGEN_A,2\n");
		JsonNode data = bids.get(0);
		assertEquals(123, data.get("ptid").asInt());
		assertEquals(4, data.get("maxStopsPerDay").asInt());
		assertEquals(1.0, data.get("notificationHoursOffline6").asDouble());
		assertEquals(99, data.get("commitmentId").asInt());
		assertEquals("USER_A", data.get("updateUser").asText());
		assertEquals("2024-11-05T10:00:00-05:00", data.get("updateTime").asText());
		assertEquals("GEN_A", bids.get(1).get("generatorName").asText());
		assertEquals(2.0, bids.get(1).get("minRunTime").asDouble());
	}

	@Test
	void tranBid() throws Exception {
		// Row one: 1, REF and 100 in columns 9, 10 and 12 are checked, while a to e and z are not
		// read into any field. Row two swaps the kinds: ZONE_A becomes sourceName and 66 becomes
		// sinkPtid.
		JsonNode bids = bids("BID_TYPE=TRAN_BID\n11/05/2024 10:00,55,ZONE_J,DAM,a,b,c,d,e,1,REF,z,100\n11/05/2024 11:00,ZONE_A,66\n");
		JsonNode bid = bids.get(0);
		assertEquals("2024-11-05T10:00:00-05:00", bid.get("bidDate").asText());
		assertEquals(55, bid.get("sourcePtid").asInt());
		assertEquals("ZONE_J", bid.get("sinkName").asText());
		assertEquals(1, bid.get("nercPriority").asInt());
		assertEquals("REF", bid.get("userReference").asText());
		assertEquals(100.0, bid.get("bidEnergyMw").asDouble());
		assertEquals("ZONE_A", bids.get(1).get("sourceName").asText());
		assertEquals(66, bids.get(1).get("sinkPtid").asInt());
	}

	@Test
	void deleteTranBid() throws Exception {
		JsonNode bid = bids("BID_TYPE=DELETE_TRAN_BID\n7,9,11/05/2024 10:00,DAM\n").get(0);
		assertEquals(7, bid.get("bidId").asInt());
		assertEquals(9, bid.get("tranId").asInt());
		assertEquals("2024-11-05T10:00:00-05:00", bid.get("bidDate").asText());
		assertEquals("DAM", bid.get("market").asText());
	}

	@Test
	void confirmTranBid() throws Exception {
		JsonNode bids = bids("BID_TYPE=CONFIRM_TRAN_BID\n7,9,11/05/2024 10:00,DAM,Y\n8,9,11/05/2024 10:00,DAM\n");
		assertEquals(7, bids.get(0).get("bidId").asInt());
		assertTrue(bids.get(0).get("confirmStatus").asBoolean());
		// The second row ends before its status column
		assertTrue(bids.get(1).get("confirmStatus").isNull());
	}

	@Test
	void fallBackHourResolvesInEasternTime() throws Exception {
		// 11/03/2024 has a 25:xx row; 11/05/2023, the fall-back day of 2023, has none
		JsonNode bids = bids("BID_TYPE=LOAD_BID\nA,11/03/2024 01:00\nA,11/03/2024 25:00\nA,11/05/2023 01:30\n");
		// Three rows give four bids, because the 2023 time 01:30 occurs twice and yields one bid
		// per offset.
		assertEquals(4, bids.size());
		assertEquals("2024-11-03T01:00:00-04:00", bids.get(0).get("bidDate").asText());
		// The 25:00 row stands for the repeated hour, so it prints as 01:00 with the standard
		// -05:00 offset, while the plain 01:00 row takes the daylight -04:00.
		assertEquals("2024-11-03T01:00:00-05:00", bids.get(1).get("bidDate").asText());
		assertEquals("2023-11-05T01:30:00-04:00", bids.get(2).get("bidDate").asText());
		assertEquals("2023-11-05T01:30:00-05:00", bids.get(3).get("bidDate").asText());
	}

	@Test
	void processUnidentifiedBids() throws Exception {
		// PROCESS_UNIDENTIFIED_BIDS=Y sets its flag, and doCommit comes out true even though the
		// file sets no commit key.
		JsonNode params = new ObjectMapper().readTree(run("BID_TYPE=LOAD_BID,\nPROCESS_UNIDENTIFIED_BIDS=Y,\nA,11/05/2024 10:00\n"))
			.get("submissionParameters");
		assertEquals("LOAD_BID", params.get("requestType").asText());
		assertTrue(params.get("doCommit").asBoolean());
		assertTrue(params.get("processUnidentifiedBids").asBoolean());
	}

	@Test
	void errorsAreReported() throws Exception {
		// A path that does not exist prints exactly this and nothing else after the prompt.
		assertEquals("That file was not found.", runPath(dir.resolve("missing.csv").toString()));
		// The bad number abc and the impossible date 13/45 are both reported in one output, so the
		// first bad cell does not hide a later one.
		String printed = run("BID_TYPE=DELETE_TRAN_BID\nabc,9,13/45/2024 10:00\n");
		assertTrue(printed.contains("Error: abc is an invalid entry."), printed);
		assertTrue(printed.contains("Error parsing date: 13/45/2024 10:00"), printed);
		// An unknown BID_TYPE prints this message first.
		assertTrue(run("BID_TYPE=OTHER\n7\n").startsWith("Invalid bid type entered."));
		// A file whose only line is a GENERATOR key with nothing after the = gets this message.
		assertEquals("The CSV file entered is invalid.", run("GENERATOR=\n"));
	}
}
