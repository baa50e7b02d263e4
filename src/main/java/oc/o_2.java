package oc;

/** An enum value of a protobuf message with its number (protobuf's Internal.EnumLite); a gives the number. */
public interface o_2 {
    int a();
}
