package com.braravex.zqmf.bean;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The score list as the server sends it in protocol buffer form; a small reader written for this app.
 * Field numbers: Score 1msgCode 2msg 3data(Match, repeated) 4interest(string, repeated) 5page_total 6data_length
 * 7current_page 8totals;
 * Match (strings unless noted) 1gsm_match_id 2gsm_league_id 3round 4competition_name 5league_name 6match_time
 * 7score 8score_2 9score_3 10score_4 11home_name 12away_name 13home_team_id 14away_team_id 15home_team_rc
 * 16away_team_rc 17home_team_yc 18away_team_yc 19status 20status_txt 21match_period 22minute 23minute_extra
 * 24add_time 25is_video 26statistics_fix(int) 27is_mf 28lottery_id 29red_league_txt(int) 30who_winer 31is_train
 * 32second_aggr_match_score 33group_name 34is_line_up 35home_team_rank 36away_team_rank 37is_virtual
 * 38h_team_rank_simple 39a_team_rank_simple 40is_fee 41pptv_video 42comment_number 43odds(Odds) 44corner_ft(Corners)
 * 45corner_ht(Corners) 46gaussian_index(Gaussian) 47liveItem(LiveItem) 48advertise(Advertise);
 * Odds 1op(Odd) 2yp(Odd); Odd 1o1 2o2 3o3 4o4 5o5 6o9 7title; Corners 1home 2away;
 * Gaussian 1title 2results_type 3is_win 4results 5name 6home_win_probability 7away_win_probability
 * 8draw_probability 9score_result 10odds_display; LiveItem 1link 2txt; Advertise 1advertise_id 2img 3img_type 4is_close
 */
public final class ScoreNew {

	private ScoreNew() {
	}

	/** A message: varints kept as Long, length-delimited fields as bytes, read as string or message on demand. */
	public static class Msg {
		/**
		 * Maps each field number to every value seen, in wire order. A repeated field appends, so
		 * one number can hold several entries.
		 */
		private final Map<Integer, List<Object>> fields = new HashMap<Integer, List<Object>>();

		Msg(byte[] data) throws IOException {
			// A one-element array, so readVarint can advance the shared cursor.
			int[] pos = {0};
			while (pos[0] < data.length) {
				long tag = readVarint(data, pos);
				Object value;
				// The tag's low three bits are the wire type and the rest the field number. Tag 26
				// gives type 2, field 3.
				switch ((int) (tag & 7)) {
					case 0:
						value = readVarint(data, pos);
						break;
					case 1:
						// Fixed 64- and 32-bit values are skipped, not stored, so such fields read
						// as absent.
						pos[0] += 8;
						value = null;
						break;
					case 2:
						int len = (int) readVarint(data, pos);
						// len < 0 catches a length that wrapped negative in the int cast.
						if (len < 0 || pos[0] + len > data.length) {
							throw new IOException("truncated message");
						}
						value = java.util.Arrays.copyOfRange(data, pos[0], pos[0] + len);
						pos[0] += len;
						break;
					case 5:
						pos[0] += 4;
						value = null;
						break;
					default:
						throw new IOException("bad wire type " + (tag & 7));
				}
				// The fixed-width skips do no bounds check of their own; this catches a skip past
				// the end.
				if (pos[0] > data.length) {
					throw new IOException("truncated message");
				}
				if (value != null) {
					List<Object> list = fields.get((int) (tag >>> 3));
					if (list == null) {
						fields.put((int) (tag >>> 3), list = new ArrayList<Object>());
					}
					list.add(value);
				}
			}
		}

		private Object last(int no) {
			List<Object> list = fields.get(no);
			// The last value wins. Null when the field never appeared.
			return list == null ? null : list.get(list.size() - 1);
		}

		public int getInt(int no) {
			Object o = last(no);
			// A missing field gives 0. intValue keeps the low 32 bits, so -1 sent as a ten-byte
			// varint comes back as -1.
			return o instanceof Long ? ((Long) o).intValue() : 0;
		}

		/** null when the field is absent */
		public String getString(int no) {
			Object o = last(no);
			return o instanceof byte[] ? new String((byte[]) o, Charset.forName("UTF-8")) : null;
		}

		/** null when the field is absent */
		public Msg getMessage(int no) throws IOException {
			Object o = last(no);
			// Parses afresh on every call; nothing is cached.
			return o instanceof byte[] ? new Msg((byte[]) o) : null;
		}

		public List<String> getStrings(int no) {
			// Never null, and empty when the field is absent. Every value under no must be
			// length-delimited, or the cast throws ClassCastException.
			List<String> out = new ArrayList<String>();
			if (fields.containsKey(no)) {
				for (Object o : fields.get(no)) {
					out.add(new String((byte[]) o, Charset.forName("UTF-8")));
				}
			}
			return out;
		}

		public List<Msg> getMessages(int no) throws IOException {
			List<Msg> out = new ArrayList<Msg>();
			if (fields.containsKey(no)) {
				for (Object o : fields.get(no)) {
					out.add(new Msg((byte[]) o));
				}
			}
			return out;
		}
	}

	public static final class Score extends Msg {

		private Score(byte[] data) throws IOException {
			super(data);
		}

		/**
		 * Top-level fields are read at once; nested messages only when asked for.
		 */
		public static Score parseFrom(byte[] data) throws IOException {
			return new Score(data);
		}

		public int getMsgCode() {
			return getInt(1);
		}

		public String getMsg() {
			return getString(2);
		}

		public List<Msg> getDataList() throws IOException {
			return getMessages(3);
		}

		public List<String> getInterestList() {
			return getStrings(4);
		}

		public int getPageTotal() {
			return getInt(5);
		}

		public int getDataLength() {
			return getInt(6);
		}

		public int getCurrentPage() {
			return getInt(7);
		}

		public String getTotals() {
			return getString(8);
		}
	}

	/**
	 * Seven bits per byte, low group first, and a set high bit means more follow. 0xAC 0x02 gives
	 * 44 + 2*128 = 300. More than ten bytes is malformed.
	 */
	private static long readVarint(byte[] data, int[] pos) throws IOException {
		long result = 0;
		for (int shift = 0; shift < 64; shift += 7) {
			if (pos[0] >= data.length) {
				throw new IOException("truncated varint");
			}
			byte b = data[pos[0]++];
			result |= (long) (b & 0x7f) << shift;
			if ((b & 0x80) == 0) {
				return result;
			}
		}
		throw new IOException("malformed varint");
	}
}
