/*
 * Models a token's peg as one of five final singleton subclasses: USD, EUR, ETH, BTC, or none.
 * Each subclass compares equal to any instance of its own class, returns one constant hash code,
 * and prints its own class name. As a result, values behave like enum constants while still being
 * matched by type.
 */
package io.lanrerex.android.data.entities.token;

/**
 * Describes what, if anything, a token's price is pegged to.
 */
public abstract class PegType {

	public static final class PeggedToUsd extends PegType {

		/**
		 * Shared instance. The implicit public constructor still allows others, which equals
		 * treats as the same value.
		 */
		public static final PeggedToUsd INSTANCE = new PeggedToUsd();

		/**
		 * Equality depends on type alone since the class has no fields, and the reference check is
		 * just a shortcut.
		 */
		@Override
		public final boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof PeggedToUsd)) return false;

			return true;
		}

		/**
		 * A constant hash is consistent with equals because all instances of this class are equal.
		 */
		@Override
		public final int hashCode() {
			return -1029005275;
		}

		@Override
		public final String toString() {
			return "PeggedToUsd";
		}
	}

	public static final class PeggedToEur extends PegType {

		public static final PeggedToEur INSTANCE = new PeggedToEur();

		@Override
		public final boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof PeggedToEur)) return false;

			return true;
		}

		@Override
		public final int hashCode() {
			return -1029020575;
		}

		@Override
		public final String toString() {
			return "PeggedToEur";
		}
	}

	public static final class PeggedToEth extends PegType {

		public static final PeggedToEth INSTANCE = new PeggedToEth();

		@Override
		public final boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof PeggedToEth)) return false;

			return true;
		}

		@Override
		public final int hashCode() {
			return -1029020616;
		}

		@Override
		public final String toString() {
			return "PeggedToEth";
		}
	}

	public static final class PeggedToBtc extends PegType {

		public static final PeggedToBtc INSTANCE = new PeggedToBtc();

		@Override
		public final boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof PeggedToBtc)) return false;

			return true;
		}

		@Override
		public final int hashCode() {
			return -1029023504;
		}

		@Override
		public final String toString() {
			return "PeggedToBtc";
		}
	}

	/**
	 * The no-peg case, matched by type like the others.
	 */
	public static final class NotPegged extends PegType {

		public static final NotPegged INSTANCE = new NotPegged();

		@Override
		public final boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof NotPegged)) return false;

			return true;
		}

		@Override
		public final int hashCode() {
			return -2134701867;
		}

		@Override
		public final String toString() {
			return "NotPegged";
		}
	}
}
