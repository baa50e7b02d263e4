/*
 * Builder shared by two protocol-buffer message types that have the same two optional int32
 * fields, first and second: kind 0 works with PairMessage and any other kind with PairMessageV2.
 * bitField0 records which fields have been set. Merging copies only set fields and merges in the
 * source's unknown fields. Building copies the builder's state into a new message, checked with
 * isInitialized. Parsing from a stream merges the parsed message, including the part read before a
 * parse error.
 */
package app.protobuf;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import protolite.AbstractBuilder;
import protolite.CodedInputStream;
import protolite.ExtensionRegistryLite;
import protolite.Message;
import protolite.MessageLite;
import protolite.MessageOrBuilder;

public final class MessageBuilder extends AbstractBuilder implements MessageOrBuilder {

    /**
     * Bit 1 marks first as set and bit 2 marks second. No other bits are read or written here.
     */
    public int bitField0;

    public int second;

    public int first;
    /**
     * Fixed at construction. Every method switches on it, so a builder never mixes the two message
     * types.
     */
    public final int kind;

    public MessageBuilder(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Values are copied whether or not they are set, but only bits 1 and 2 pass into the message.
     * Example: bitField0 = 2 starts i2 at 1 and clears it to 0 because bit 1 is off, then ORs in
     * 2. The message ends with bitField0 = 2 and first marked absent.
     */
    public PairMessage buildPairPartial() {
        PairMessage pairMessage = new PairMessage(this);
        int i = this.bitField0;
        int i2 = 1;
        if ((i & 1) != 1) {
            i2 = 0;
        }
        pairMessage.first = this.first;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        pairMessage.second = this.second;
        pairMessage.bitField0 = i2;
        return pairMessage;
    }

    /**
     * Same copy as buildPairPartial, producing a PairMessageV2.
     */
    public PairMessageV2 buildPairV2Partial() {
        PairMessageV2 pairMessageV2 = new PairMessageV2(this);
        int i = this.bitField0;
        int i2 = 1;
        if ((i & 1) != 1) {
            i2 = 0;
        }
        pairMessageV2.first = this.first;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        pairMessageV2.second = this.second;
        pairMessageV2.bitField0 = i2;
        return pairMessageV2;
    }

    @Override
    public final MessageLite build() {
        switch (this.kind) {
            case 0:
                PairMessage pairMessageBuildPairPartial = buildPairPartial();
                // A fresh message's memoised flag is -1, so isInitialized stores 1 and returns
                // true, and this build returns the message.
                if (pairMessageBuildPairPartial.isInitialized()) {
                    return pairMessageBuildPairPartial;
                }
                throw new UninitializedMessageException();
            default:
                PairMessageV2 pairMessageV2BuildPairV2Partial = buildPairV2Partial();
                if (pairMessageV2BuildPairV2Partial.isInitialized()) {
                    return pairMessageV2BuildPairV2Partial;
                }
                throw new UninitializedMessageException();
        }
    }

    @Override
    public final Object clone() {
        switch (this.kind) {
            case 0:
                // The copy is made by merging a partial build of this builder into a new builder
                // of the same kind. This carries over the set fields, their bits and the unknown
                // fields.
                MessageBuilder messageBuilder = new MessageBuilder(0);
                messageBuilder.mergePairMessage(buildPairPartial());
                return messageBuilder;
            default:
                MessageBuilder messageBuilder2 = new MessageBuilder(1);
                messageBuilder2.mergePairMessageV2(buildPairV2Partial());
                return messageBuilder2;
        }
    }

    @Override
    public final AbstractBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        switch (this.kind) {
            case 0:
                PairMessage pairMessage = null;
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        mergePairMessage(new PairMessage(codedInputStream));
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        // keep whatever was parsed before the failure
                        pairMessage = (PairMessage) e.unfinishedMessage;
                        throw e;
                    }
                } catch (Throwable th) {
                    // pairMessage is non-null only if parsing threw
                    // InvalidProtocolBufferException. Other throwables propagate without merging
                    // anything.
                    if (pairMessage != null) {
                        mergePairMessage(pairMessage);
                    }
                    throw th;
                }
            default:
                PairMessageV2 pairMessageV2 = null;
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        mergePairMessageV2(new PairMessageV2(codedInputStream));
                        return this;
                    } catch (InvalidProtocolBufferException e2) {
                        pairMessageV2 = (PairMessageV2) e2.unfinishedMessage;
                        throw e2;
                    }
                } catch (Throwable th2) {
                    if (pairMessageV2 != null) {
                        mergePairMessageV2(pairMessageV2);
                    }
                    throw th2;
                }
        }
    }

    @Override
    public final AbstractBuilder mergeFrom(Message message) {
        switch (this.kind) {
            case 0:
                // The cast assumes the message matches kind, so passing the other type throws
                // ClassCastException.
                mergePairMessage((PairMessage) message);
                return this;
            default:
                mergePairMessageV2((PairMessageV2) message);
                return this;
        }
    }

    public void mergePairMessage(PairMessage pairMessage) {
        // Identity check, so merging the shared default instance changes nothing, not even the
        // unknown fields.
        if (pairMessage == PairMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Only set fields overwrite. Example: a builder with first = 5 (bitField0 1) merging a
        // message with only second = 7 ends with first 5, second 7 and bitField0 3.
        if ((pairMessage.bitField0 & 1) == 1) {
            int i = pairMessage.first;
            this.bitField0 = 1 | this.bitField0;
            this.first = i;
        }
        if ((pairMessage.bitField0 & 2) == 2) {
            int i2 = pairMessage.second;
            this.bitField0 = 2 | this.bitField0;
            this.second = i2;
        }
        this.unknownFields = this.unknownFields.mergeFrom(pairMessage.unknownFields);
    }

    public void mergePairMessageV2(PairMessageV2 pairMessageV2) {
        if (pairMessageV2 == PairMessageV2.DEFAULT_INSTANCE) {
            return;
        }
        if ((pairMessageV2.bitField0 & 1) == 1) {
            int i = pairMessageV2.first;
            this.bitField0 = 1 | this.bitField0;
            this.first = i;
        }
        if ((pairMessageV2.bitField0 & 2) == 2) {
            int i2 = pairMessageV2.second;
            this.bitField0 = 2 | this.bitField0;
            this.second = i2;
        }
        this.unknownFields = this.unknownFields.mergeFrom(pairMessageV2.unknownFields);
    }
}
