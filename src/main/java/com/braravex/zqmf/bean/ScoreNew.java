package com.braravex.zqmf.bean;

import java.io.IOException;

/**
 * The score list as the server sends it in protocol buffer form (field 1: msgCode).
 */
public final class ScoreNew {

	private ScoreNew() {
	}

	public static final class Score {

		private int msgCode;

		public int getMsgCode() {
			return msgCode;
		}

		// reads the wire format; fields other than msgCode are skipped
		public static Score parseFrom(byte[] data) throws IOException {
			Score score = new Score();
			int[] pos = {0};
			while (pos[0] < data.length) {
				long tag = readVarint(data, pos);
				int field = (int) (tag >>> 3);
				switch ((int) (tag & 7)) {
					case 0:
						long v = readVarint(data, pos);
						if (field == 1) {
							score.msgCode = (int) v;
						}
						break;
					case 1:
						pos[0] += 8;
						break;
					case 2:
						pos[0] += (int) readVarint(data, pos);
						break;
					case 5:
						pos[0] += 4;
						break;
					default:
						throw new IOException("bad wire type " + (tag & 7));
				}
				if (pos[0] > data.length) {
					throw new IOException("truncated message");
				}
			}
			return score;
		}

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
}
