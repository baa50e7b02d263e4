/*
 * Protocol-buffer message with two optional int32 fields, first as field 1 and second as field 2,
 * whose presence is tracked in bitField0. It is made either by parsing a CodedInputStream, which
 * keeps unrecognised fields in unknownFields, or from a MessageBuilder, which fills in the values
 * after the constructor returns. Serialized size and initialization are memoised on first use.
 * writeTo emits only the present fields, followed by the unknown fields.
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

public final class PairMessage extends Message {

    public static final Parser PARSER = new Parser(24);
    /**
     * Shared empty instance. MessageBuilder compares against it by identity to skip merging.
     */
    public static final PairMessage DEFAULT_INSTANCE = new PairMessage();

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Stays -1 until getSerializedSize first runs. The value is then kept, so fields changed
     * afterwards are not reflected.
     */
    public int memoizedSerializedSize = -1;

    public final UnknownFieldSet unknownFields;

    public int first;
    public int second;
    public int bitField0;

    static {
        DEFAULT_INSTANCE.first = 0;
        DEFAULT_INSTANCE.second = 0;
    }

    public PairMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public PairMessage(CodedInputStream codedInputStream) {
        try {
            this.first = 0;
            this.second = 0;
            UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            // Fields skipped by the loop are written through this stream into
            // unknownFieldSetBuilder.
            CodedOutputStream codedOutputStreamNewInstance = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
            boolean z = false;
            while (!z) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag is the field number shifted left three bits plus the wire type: 8
                        // is field 1 and 16 is field 2, both varint, while 0 ends the input. A
                        // repeated tag overwrites, so the last value wins.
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
                        // The partly filled message travels with the exception so a builder can
                        // merge what was read. Plain IOExceptions are wrapped with the same
                        // message for the same reason.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // Even on failure, the unknown fields gathered so far are flushed and stored.
                    // A flush error is ignored so the original throwable still propagates.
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
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable is thrown
        // unchanged. The return type lets callers write throw rethrow(...).
        throw (T) th;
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
            int i2 = this.first;
            // Example: with only first = 1 set, the field takes a one-byte tag plus a one-byte
            // varint, so the total is 2 plus the unknown fields' size.
            iComputeInt32Size = CodedOutputStream.computeInt32Size(1, i2) + 0;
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
        return new MessageBuilder(0);
    }

    @Override
    public final AbstractBuilder toBuilder() {
        MessageBuilder messageBuilder = new MessageBuilder(0);
        messageBuilder.mergePairMessage(this);
        return messageBuilder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(1, this.first);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeInt32(2, this.second);
        }
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    public PairMessage(MessageBuilder messageBuilder) {
        super();
        // Only the unknown fields come from the builder here. buildPairPartial sets the values and
        // bits afterwards.
        this.unknownFields = messageBuilder.unknownFields;
    }
}
