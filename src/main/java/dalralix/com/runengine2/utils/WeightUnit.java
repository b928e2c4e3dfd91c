/*
 * Converts weights between kilograms and pounds in float at 2.2046225 pounds per kilogram. Both
 * constants override both methods, so neither reaches the throwing base versions.
 */
package dalralix.com.runengine2.utils;

public enum WeightUnit {

   KILOGRAMS {
      @Override
      public float toKilograms(float value) {
         return value;
      }

      @Override
      public float toPounds(float value) {
         // 70 kg gives about 154.32 lb.
         return 2.2046225f * value;
      }
   },
   POUNDS {
      @Override
      public float toKilograms(float value) {
         return value / 2.2046225f;
      }

      @Override
      public float toPounds(float value) {
         return value;
      }
   };

   public float toKilograms(float value) {
      throw new RuntimeException("Stub!");
   }

   public float toPounds(float value) {
      throw new RuntimeException("Stub!");
   }
}
