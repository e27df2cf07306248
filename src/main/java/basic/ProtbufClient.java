/*
 * Each message is built through its Builder, which turns null strings and bytes into empty values;
 * the message then holds them in final fields. Serializing goes through bytes(), which asks size()
 * for the exact length, allocates that array and lets writeTo fill it, so a type's size and
 * writeTo must skip and write the same fields. Fields that are zero or empty are left off the
 * wire, proto3 style. Parsing fills a fresh Builder tag by tag until readTag returns 0. Msgs nests
 * each ClientMsg as a length-prefixed field and parses it inside a pushed limit.
 */
package basic;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The push protocol's messages, in protobuf wire format (written with protobuf-java's coded
 * streams):
 * <pre>
 * message ClientMsg { string msgid = 1; string tid = 2; int64 time = 3; int32 mtype = 4; bytes body = 5; }
 * message Msgs      { repeated ClientMsg msgList = 1; }
 * message MsgsPack  { int32 compressMsg = 1; bytes body = 2; }   // body: a Msgs, compressed per compressMsg
 * message SetUser   { string nick = 1; }
 * </pre>
 * Unknown fields are skipped when parsing. Messages are immutable and Serializable, so a Msgs can
 * travel in an Intent.
 */
public final class ProtbufClient {

	private ProtbufClient() {
	}

	/**
	 * Parse methods declare only InvalidProtocolBufferException, so an exception already of that
	 * type is passed through and any other IOException is wrapped with its message.
	 */
	private static InvalidProtocolBufferException invalid(IOException e) {
		return e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException) e
				: new InvalidProtocolBufferException(e.getMessage());
	}

	/**
	 * checkNoSpaceLeft fails if writeTo wrote fewer bytes than size() promised, and writing more
	 * runs past the array and throws inside the stream. Either mismatch ends as
	 * IllegalStateException rather than a short or padded array.
	 */
	private static byte[] bytes(Writable m) {
		try {
			byte[] out = new byte[m.size()];
			CodedOutputStream cos = CodedOutputStream.newInstance(out);
			m.writeTo(cos);
			cos.checkNoSpaceLeft();
			return out;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private interface Writable {
		int size();

		void writeTo(CodedOutputStream out) throws IOException;
	}

	public static final class ClientMsg implements Writable, Serializable {
		private final String msgid;
		private final String tid;
		private final long time;
		private final int mtype;
		private final ByteString body;

		/**
		 * The builder never holds null, so none of these fields is null, and size and writeTo can
		 * call isEmpty on them without checks.
		 */
		private ClientMsg(Builder b) {
			msgid = b.msgid;
			tid = b.tid;
			time = b.time;
			mtype = b.mtype;
			body = b.body;
		}

		public String getMsgid() {
			return msgid;
		}

		public String getTid() {
			return tid;
		}

		public long getTime() {
			return time;
		}

		public int getMtype() {
			return mtype;
		}

		public ByteString getBody() {
			return body;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public byte[] toByteArray() {
			return bytes(this);
		}

		public ByteString toByteString() {
			return ByteString.copyFrom(toByteArray());
		}

		@Override
		public int size() {
			// Worked size: msgid "a" alone costs 3 bytes (tag 1, length 1, one byte of text). A
			// message whose fields are all empty or zero has size 0 and serializes to an empty
			// array.
			int s = 0;
			if (!msgid.isEmpty()) s += CodedOutputStream.computeStringSize(1, msgid);
			if (!tid.isEmpty()) s += CodedOutputStream.computeStringSize(2, tid);
			if (time != 0) s += CodedOutputStream.computeInt64Size(3, time);
			// A negative mtype or time is sign-extended to a 10-byte varint.
			if (mtype != 0) s += CodedOutputStream.computeInt32Size(4, mtype);
			if (!body.isEmpty()) s += CodedOutputStream.computeBytesSize(5, body);
			return s;
		}

		@Override
		public void writeTo(CodedOutputStream out) throws IOException {
			if (!msgid.isEmpty()) out.writeString(1, msgid);
			if (!tid.isEmpty()) out.writeString(2, tid);
			if (time != 0) out.writeInt64(3, time);
			if (mtype != 0) out.writeInt32(4, mtype);
			if (!body.isEmpty()) out.writeBytes(5, body);
		}

		public static ClientMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return parseFrom(CodedInputStream.newInstance(data));
		}

		/**
		 * Package-private so Msgs can parse an element from its own stream after pushing a limit.
		 * readTag returns 0 at the end of the data or of that limit, which ends the loop.
		 */
		static ClientMsg parseFrom(CodedInputStream in) throws InvalidProtocolBufferException {
			Builder b = new Builder();
			try {
				int tag;
				while ((tag = in.readTag()) != 0) {
					switch (WireFormat.getTagFieldNumber(tag)) {
					case 1: b.setMsgid(in.readStringRequireUtf8()); break;
					case 2: b.setTid(in.readStringRequireUtf8()); break;
					case 3: b.setTime(in.readInt64()); break;
					case 4: b.setMtype(in.readInt32()); break;
					case 5: b.setBody(in.readBytes()); break;
					// Unknown field numbers are skipped. A field that appears twice keeps its last
					// value because the setters overwrite.
					default: in.skipField(tag); break;
					}
				}
			} catch (IOException e) {
				throw invalid(e);
			}
			return b.build();
		}

		public static final class Builder {
			private String msgid = "";
			private String tid = "";
			private long time;
			private int mtype;
			private ByteString body = ByteString.EMPTY;

			public Builder setMsgid(String msgid) {
				// Null and "" end up the same, and both are omitted when written.
				this.msgid = msgid == null ? "" : msgid;
				return this;
			}

			public Builder setTid(String tid) {
				this.tid = tid == null ? "" : tid;
				return this;
			}

			public Builder setTime(long time) {
				this.time = time;
				return this;
			}

			public Builder setMtype(int mtype) {
				this.mtype = mtype;
				return this;
			}

			public Builder setBody(ByteString body) {
				this.body = body == null ? ByteString.EMPTY : body;
				return this;
			}

			public ClientMsg build() {
				return new ClientMsg(this);
			}
		}
	}

	public static final class Msgs implements Writable, Serializable {
		private final List<ClientMsg> msgList;

		private Msgs(List<ClientMsg> msgList) {
			// Copied and wrapped so that later addMsgList calls on the same Builder don't change a
			// built Msgs, and callers can't modify the list they get back.
			this.msgList = Collections.unmodifiableList(new ArrayList<ClientMsg>(msgList));
		}

		public List<ClientMsg> getMsgListList() {
			return msgList;
		}

		public int getMsgListCount() {
			return msgList.size();
		}

		public ClientMsg getMsgList(int index) {
			return msgList.get(index);
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public byte[] toByteArray() {
			return bytes(this);
		}

		@Override
		public int size() {
			int s = 0;
			for (ClientMsg m : msgList) {
				int n = m.size();
				// Each element costs its tag (one byte for field 1), a varint of its length and
				// its own bytes, so a 3-byte ClientMsg adds 1 + 1 + 3 = 5.
				s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeUInt32SizeNoTag(n) + n;
			}
			return s;
		}

		@Override
		public void writeTo(CodedOutputStream out) throws IOException {
			for (ClientMsg m : msgList) {
				out.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED);
				out.writeUInt32NoTag(m.size());
				m.writeTo(out);
			}
		}

		public static Msgs parseFrom(byte[] data) throws InvalidProtocolBufferException {
			CodedInputStream in = CodedInputStream.newInstance(data);
			Builder b = new Builder();
			try {
				int tag;
				while ((tag = in.readTag()) != 0) {
					// Only a length-delimited field 1 is read as an element. Field 1 with any
					// other wire type is skipped like an unknown field.
					if (WireFormat.getTagFieldNumber(tag) == 1
							&& WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
						// The limit makes the nested parse stop at this element's end. popLimit
						// restores the outer limit so the loop goes on with the next tag. A
						// negative length makes pushLimit throw.
						int limit = in.pushLimit(in.readRawVarint32());
						b.addMsgList(ClientMsg.parseFrom(in));
						in.popLimit(limit);
					} else {
						in.skipField(tag);
					}
				}
			} catch (IOException e) {
				throw invalid(e);
			}
			return b.build();
		}

		public static final class Builder {
			private final List<ClientMsg> msgList = new ArrayList<ClientMsg>();

			/**
			 * msg must not be null, because size and writeTo call its methods when the built Msgs
			 * is serialized.
			 */
			public Builder addMsgList(ClientMsg msg) {
				msgList.add(msg);
				return this;
			}

			public Msgs build() {
				return new Msgs(msgList);
			}
		}
	}

	public static final class MsgsPack implements Writable, Serializable {
		private final int compressMsg;
		private final ByteString body;

		private MsgsPack(int compressMsg, ByteString body) {
			this.compressMsg = compressMsg;
			this.body = body;
		}

		public int getCompressMsg() {
			return compressMsg;
		}

		public ByteString getBody() {
			return body;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public byte[] toByteArray() {
			return bytes(this);
		}

		@Override
		public int size() {
			int s = 0;
			// A compressMsg of 0 is not written, so a reader sees 0 either way.
			if (compressMsg != 0) s += CodedOutputStream.computeInt32Size(1, compressMsg);
			if (!body.isEmpty()) s += CodedOutputStream.computeBytesSize(2, body);
			return s;
		}

		@Override
		public void writeTo(CodedOutputStream out) throws IOException {
			if (compressMsg != 0) out.writeInt32(1, compressMsg);
			if (!body.isEmpty()) out.writeBytes(2, body);
		}

		public static MsgsPack parseFrom(byte[] data) throws InvalidProtocolBufferException {
			CodedInputStream in = CodedInputStream.newInstance(data);
			Builder b = new Builder();
			try {
				int tag;
				while ((tag = in.readTag()) != 0) {
					switch (WireFormat.getTagFieldNumber(tag)) {
					case 1: b.setCompressMsg(in.readInt32()); break;
					case 2: b.setBody(in.readBytes()); break;
					default: in.skipField(tag); break;
					}
				}
			} catch (IOException e) {
				throw invalid(e);
			}
			return b.build();
		}

		public static final class Builder {
			private int compressMsg;
			private ByteString body = ByteString.EMPTY;

			public Builder setCompressMsg(int compressMsg) {
				this.compressMsg = compressMsg;
				return this;
			}

			public Builder setBody(ByteString body) {
				this.body = body == null ? ByteString.EMPTY : body;
				return this;
			}

			public MsgsPack build() {
				return new MsgsPack(compressMsg, body);
			}
		}
	}

	public static final class SetUser implements Writable, Serializable {
		private final String nick;

		private SetUser(String nick) {
			this.nick = nick;
		}

		public String getNick() {
			return nick;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public byte[] toByteArray() {
			return bytes(this);
		}

		public ByteString toByteString() {
			return ByteString.copyFrom(toByteArray());
		}

		@Override
		public int size() {
			// An empty nick gives size 0, so the message serializes to no bytes.
			return nick.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, nick);
		}

		@Override
		public void writeTo(CodedOutputStream out) throws IOException {
			if (!nick.isEmpty()) out.writeString(1, nick);
		}

		public static SetUser parseFrom(byte[] data) throws InvalidProtocolBufferException {
			CodedInputStream in = CodedInputStream.newInstance(data);
			Builder b = new Builder();
			try {
				int tag;
				while ((tag = in.readTag()) != 0) {
					if (WireFormat.getTagFieldNumber(tag) == 1) b.setNick(in.readStringRequireUtf8());
					else in.skipField(tag);
				}
			} catch (IOException e) {
				throw invalid(e);
			}
			return b.build();
		}

		public static final class Builder {
			private String nick = "";

			public Builder setNick(String nick) {
				this.nick = nick == null ? "" : nick;
				return this;
			}

			public SetUser build() {
				return new SetUser(nick);
			}
		}
	}
}
