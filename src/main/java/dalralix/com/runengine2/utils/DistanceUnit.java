/*
 * Converts a distance from the constant's unit into meters, kilometers, feet, yards or miles. Each
 * of the five constants overrides all five methods with its own fixed factors, so no constant
 * reaches the throwing base versions. The factors are rounded, so round trips are close but not
 * exact: 1 mile becomes 1609.34 m, and METERS.toMiles of that gives about 0.999997.
 */
package dalralix.com.runengine2.utils;

public enum DistanceUnit {

   METERS {
      @Override
      public double toMeters(double value) {
         return value;
      }

      @Override
      public double toKilometers(double value) {
         return 0.001 * value;
      }

      @Override
      public double toFeet(double value) {
         return 3.28084 * value;
      }

      @Override
      public double toYards(double value) {
         // Goes through feet and divides by three: 3 m is 9.84252 ft, which is 3.28084 yd.
         return value * 3.28084 / 3.0;
      }

      @Override
      public double toMiles(double value) {
         return 0.000621371 * value;
      }

   },
   KILOMETERS {
      @Override
      public double toMeters(double value) {
         return 1000.0 * value;
      }

      @Override
      public double toKilometers(double value) {
         return value;
      }

      @Override
      public double toFeet(double value) {
         // The meter-to-feet factor times 1000: 2 km is 6561.68 ft.
         return 3280.84 * value;
      }

      @Override
      public double toYards(double value) {
         return value * 3280.84 / 3.0;
      }

      @Override
      public double toMiles(double value) {
         return 0.621371 * value;
      }
   },
   FEET {
      @Override
      public double toMeters(double value) {
         return 0.3048 * value;
      }

      @Override
      public double toKilometers(double value) {
         return 0.0003048 * value;
      }

      @Override
      public double toFeet(double value) {
         return value;
      }

      @Override
      public double toYards(double value) {
         return value / 3.0;
      }

      @Override
      public double toMiles(double value) {
         // 5280 ft gives about 1.0000003 mi because the factor is rounded.
         return 0.000189394 * value;
      }
   },
   YARDS {
      @Override
      public double toMeters(double value) {
         // Yards become feet first, then meters: 1 yd is 3 ft, and 3 * 0.3048 = 0.9144 m.
         return value * 3.0 * 0.3048;
      }

      @Override
      public double toKilometers(double value) {
         return value * 3.0 * 0.0003048;
      }

      @Override
      public double toFeet(double value) {
         return 3.0 * value;
      }

      @Override
      public double toYards(double value) {
         return value;
      }

      @Override
      public double toMiles(double value) {
         // 1 yd is 3 ft, and 3 * 0.000189394 = 0.000568182 mi.
         return value * 3.0 * 0.000189394;
      }
   },
   MILES {
      @Override
      public double toMeters(double value) {
         return 1609.34 * value;
      }

      @Override
      public double toKilometers(double value) {
         return 1.60934 * value;
      }

      @Override
      public double toFeet(double value) {
         return 5280.0 * value;
      }

      @Override
      public double toYards(double value) {
         // 1 mi is 5280 ft, which divided by three gives 1760 yd.
         return value * 5280.0 / 3.0;
      }

      @Override
      public double toMiles(double value) {
         return value;
      }
   };

   public double toMeters(double value) {
      throw new RuntimeException("Stub!");
   }
   public double toKilometers(double value) {
      throw new RuntimeException("Stub!");
   }
   public double toFeet(double value) {
      throw new RuntimeException("Stub!");
   }
   public double toYards(double value) {
      throw new RuntimeException("Stub!");
   }
   public double toMiles(double value) {
      throw new RuntimeException("Stub!");
   }
}
