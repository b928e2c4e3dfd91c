/*
 * Holds a weight as a unit and a float value, and compares and hashes through the kilogram value.
 * WeightUnit computes that value in float before it is widened to double, so it has float
 * precision. The factory builds spans in kilograms.
 */
package dalralix.com.runengine2.utils;

public class WeightSpan extends Span {
   public final WeightUnit mUnit;
   public final float mValue;

   public WeightSpan(WeightUnit unit, float value) {
      mUnit = unit;
      mValue = value;
   }

   public static WeightUnit getDefaultUnit() {
      return WeightUnit.KILOGRAMS;
   }

   @Override
   public double getValueDefaultUnits() {
      return mUnit.toKilograms(mValue);
   }

   public float getValue() {
      return mValue;
   }

   public WeightUnit getWeightUnit() {
      return mUnit;
   }

   @Override
   public String toString() {
      return "<" + mUnit.toString() + " @ " + mValue + ">";
   }

   @Override
   public SpanFactory getFactory() {
      return new WeightSpanFactory();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      if (!(other instanceof WeightSpan)) {
         return false;
      }

      // Exact comparison of kilogram values, so 70 kg matches only a pound value whose float
      // division lands on exactly 70.0.
      WeightSpan otherWeightSpan = (WeightSpan)other;

      // do comparison with default units
      return getValueDefaultUnits() == otherWeightSpan.getValueDefaultUnits();
   }

   @Override
   public int hashCode() {
      // Hashes the kilogram value that equals compares.
      return ((Double)getValueDefaultUnits()).hashCode();
   }

   public static class WeightSpanFactory implements SpanFactory<WeightSpan> {

      @Override
      public WeightSpan defaultUnitFactory(double valueDefaultUnits) {
         // The cast to float keeps the fractional kilograms, so 70.9 stays 70.9.
         return new WeightSpan(getDefaultUnit(), (float)valueDefaultUnits);
      }
   }
}
