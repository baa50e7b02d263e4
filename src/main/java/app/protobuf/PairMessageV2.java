/*
 * Second message type with the same wire layout as PairMessage: two optional int32 fields numbered
 * 1 and 2, with presence bits in bitField0, built by a MessageBuilder of any nonzero kind. Every
 * constructor resets the memoised size and initialization flags to -1. Parsing collects unknown
 * fields and hands a partial message to the exception on error. The static newBuilder copies an
 * instance into a fresh builder.
 */
package app.protobuf;

import protoio.CodedOutputStream;

import parsers.Parser;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

import protolite.AbstractBuilder;
import protolite.CodedInputStream;
import protolite.Message;
import protolite.UnknownFieldSet;
import protolite.UnknownFieldSetBuilder;

public final class PairMessageV2 extends Message {

    public static final Parser PARSER = new Parser(25);
    /**
     * Compared by identity in MessageBuilder.mergePairMessageV2, which skips it entirely.
     */
    public static final PairMessageV2 DEFAULT_INSTANCE;

    /**
     * -1 means unknown, 1 initialized and 0 not. There are no required fields, so the first check
     * stores 1.
     */
    public byte memoizedIsInitialized;

    /**
     * Stays -1 until first computed, then is reused even if fields change.
     */
    public int memoizedSerializedSize;

    public final UnknownFieldSet unknownFields;

    public int first;
    public int second;
    public int bitField0;

    static {
        PairMessageV2 pairMessageV2 = new PairMessageV2();
        DEFAULT_INSTANCE = pairMessageV2;
        pairMessageV2.first = 0;
        pairMessageV2.second = 0;
    }

    public PairMessageV2() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * Builds a kind 1 builder and merges the given message into it, so only its set fields and its
     * unknown fields are copied. toBuilder goes through here.
     */
    public static MessageBuilder newBuilder(PairMessageV2 pairMessageV2) {
        MessageBuilder messageBuilder = new MessageBuilder(1);
        messageBuilder.mergePairMessageV2(pairMessageV2);
        return messageBuilder;
    }

    @Override
    public final boolean isInitialized() {
        byte b8 = this.memoizedIsInitialized;
        if (b8 == 1) {
            return true;
        }
        if (b8 == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int iComputeInt32Size;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        if ((this.bitField0 & 1) == 1) {
            iComputeInt32Size = CodedOutputStream.computeInt32Size(1, this.first) + 0;
        } else {
            iComputeInt32Size = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            iComputeInt32Size += CodedOutputStream.computeInt32Size(2, this.second);
        }
        int iSize = this.unknownFields.size() + iComputeInt32Size;
        this.memoizedSerializedSize = iSize;
        return iSize;
    }

    @Override
    public final AbstractBuilder newBuilderForType() {
        return new MessageBuilder(1);
    }

    @Override
    public final AbstractBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Run for its effect of fixing the memoised size before any bytes are written; the result
        // itself is not used.
        getSerializedSize();
        boolean z8 = true;
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(1, this.first);
        }
        // z8 only tracks whether bit 2 is set, so second is written exactly when present.
        if ((this.bitField0 & 2) != 2) {
            z8 = false;
        }
        if (z8) {
            codedOutputStream.writeInt32(2, this.second);
        }
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    public PairMessageV2(CodedInputStream codedInputStream) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        try {
            this.first = 0;
            this.second = 0;
            UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            // Skipped fields are routed through this stream into unknownFieldSetBuilder.
            CodedOutputStream codedOutputStreamNewInstance = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
            boolean z = false;
            while (!z) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Tag 8 is field 1 and tag 16 is field 2, both varint. Tag 0 ends the
                        // input, and a field seen twice keeps its last value.
                        int wireType = codedInputStream.readTag();
                        if (wireType != 0) {
                            if (wireType == 8) {
                                this.bitField0 |= 1;
                                this.first = codedInputStream.readInt32();
                                continue;
                            }
                            if (wireType == 16) {
                                this.bitField0 |= 2;
                                this.second = codedInputStream.readInt32();
                                continue;
                            }
                            if (codedInputStream.skipField(wireType, codedOutputStreamNewInstance)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The exception carries this partial message for MessageBuilder to merge.
                        // IOExceptions are wrapped with their message so callers see one exception
                        // type.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // Flushes and stores the unknown fields even on failure. A flush error is
                    // swallowed so the original throwable is the one rethrown.
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        codedOutputStreamNewInstance.flush();
                    } catch (IOException unused2) {
                    } finally {
                        this.unknownFields = unknownFieldSetBuilder.build();
                    }
                    throw th;
                }
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                codedOutputStreamNewInstance.flush();
            } catch (IOException unused3) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
            }
        } catch (Throwable th2) {
            // Lets the checked exception leave a constructor that has no throws clause.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to an erased T performs no check, so the throwable propagates as is.
        throw (T) th;
    }

    public PairMessageV2(MessageBuilder messageBuilder) {
        super();
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Only the unknown fields come from the builder. buildPairV2Partial sets first, second and
        // bitField0 afterwards.
        this.unknownFields = messageBuilder.unknownFields;
    }
}
