package r8;

/**
 * Stand-in for Firebase's Dependency under its minified name: the dependency's kind (1 = required),
 * how it is injected (0 = directly) and the type it needs.
 */
public final class m_2 {
    public final int type;
    public final int injection;
    public final Class<?> anInterface;

    public m_2(int type, int injection, Class<?> anInterface) {
        this.type = type;
        this.injection = injection;
        this.anInterface = anInterface;
    }
}
