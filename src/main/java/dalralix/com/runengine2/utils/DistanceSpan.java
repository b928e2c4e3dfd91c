/*
 * Holds a distance as a unit and a value that do not change after construction, and compares,
 * hashes and subtracts through the value in meters. Results of minus and of the factory are always
 * expressed in meters.
 */
package dalralix.com.runengine2.utils;

public class DistanceSpan extends Span {

   private final DistanceUnit mUnit;
   private final double mValue;

   public DistanceSpan(DistanceUnit unit, double value) {
      mUnit = unit;
      mValue = value;
   }

   public DistanceUnit getDistanceUnit() {
      return mUnit;
   }

   public double getValue() {
      return mValue;
   }

   public static DistanceUnit getDefaultUnit() {
      return DistanceUnit.METERS;
   }

   @Override
   public double getValueDefaultUnits() {
      return mUnit.toMeters(mValue);
   }

   @Override
   public SpanFactory getFactory() {
      return new DistanceSpanFactory();
   }

   @Override
   public String toString() {
      return "<" + mUnit.toString() + " @ " + mValue + ">";
   }

   public boolean isImperial() {
      return mUnit == DistanceUnit.MILES || mUnit == DistanceUnit.YARDS || mUnit == DistanceUnit.FEET;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      if (!(other instanceof DistanceSpan)) {
         return false;
      }

      // Equality is an exact double comparison after conversion, so 1 km and 1000 m are equal, but
      // values whose conversions round differently are not.
      DistanceSpan otherDistanceSpan = (DistanceSpan)other;

      // do comparison with default units
      return getValueDefaultUnits() == otherDistanceSpan.getValueDefaultUnits();
   }

   @Override
   public int hashCode() {
      // Hashes the same meter value that equals compares, so 1 km and 1000 m hash alike.
      return ((Double)getValueDefaultUnits()).hashCode();
   }

   public DistanceSpan minus(DistanceSpan span) {
      double first = getValueDefaultUnits();
      double second = span.getValueDefaultUnits();
      double relativeDifferenceDefault = first - second;

      // Always in meters: 1 km minus 200 m gives 800 m, and a longer argument gives a negative
      // span.
      return new DistanceSpan(getDefaultUnit(), relativeDifferenceDefault);
   }

   public static class DistanceSpanFactory implements SpanFactory<DistanceSpan> {
      @Override
      public DistanceSpan defaultUnitFactory(double valueDefaultUnits) {
         return new DistanceSpan(getDefaultUnit(), valueDefaultUnits);
      }
   }
}
