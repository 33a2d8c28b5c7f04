package encoders;

/**
 * Stand-in for Firebase encoders' FieldDescriptor (its real members are not usable here): the name
 * a field is written under.
 */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }
}
