package r8;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase's Component under its minified name (its real members are not usable): a
 * component definition, made with the builder a(Class) returns. In the builder, e is the type
 * (1 = a member of a set), f the factory, a(m_2) adds a dependency and b() builds.
 */
public final class b_2<T> {
    public final Class<T> anInterface;
    public final List<m_2> dependencies;
    public final int type;
    public final e_2 factory;

    public b_2(Class<T> anInterface, List<m_2> dependencies, int type, e_2 factory) {
        this.anInterface = anInterface;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static <T> a_2<T> a(Class<T> anInterface) {
        return new a_2<>(anInterface);
    }

    public static final class a_2<T> {
        public final Class<T> anInterface;
        public final List<m_2> dependencies = new ArrayList<>();
        public int e;
        public e_2 f;

        public a_2(Class<T> anInterface) {
            this.anInterface = anInterface;
        }

        /**
         * Unlike Firebase, which throws IllegalArgumentException, this stub accepts a dependency
         * on the component's own interface.
         */
        public a_2<T> a(m_2 dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> b() {
            if (f == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new b_2<>(anInterface, new ArrayList<>(dependencies), e, f);
        }
    }
}
