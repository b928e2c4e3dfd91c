/*
 * Pins the rules of the ZombielinkValidator companion checks with samples that are accepted and
 * refused. Usernames need at least four characters drawn from letters, digits and . + @ _ -.
 * Passwords need at least seven characters that are not all blank. E-mail addresses need a dotted
 * domain whose last part is longer than one letter. Each check refuses null.
 */
package com.dalralix.commonlibraries.zombielink;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZombielinkValidatorTest {
    /**
     * Static alias of the Kotlin companion object, so the checks read like static calls from Java.
     */
    private static final ZombielinkValidator.Companion Companion = ZombielinkValidator.Companion;

    @Test
    public void usernamesNeedFourCharactersOfLettersDigitsAndDotPlusAtUnderscoreDash() {
        assertTrue(Companion.isValidZombieLinkUsername("abcd"));
        assertTrue(Companion.isValidZombieLinkUsername("run.ner+1@x_y-z"));
        assertFalse(Companion.isValidZombieLinkUsername("abc"));
        assertFalse(Companion.isValidZombieLinkUsername("run ner"));
        // The accented é is refused, so only unaccented letters pass.
        assertFalse(Companion.isValidZombieLinkUsername("runnér"));
        // Four spaces meet the length but fail the character rule.
        assertFalse(Companion.isValidZombieLinkUsername("    "));
        assertFalse(Companion.isValidZombieLinkUsername(null));
    }

    @Test
    public void passwordsNeedSevenCharactersNotAllBlank() {
        assertTrue(Companion.isValidZombieLinkPassword("1234567"));
        assertFalse(Companion.isValidZombieLinkPassword("123456"));
        // Eight spaces are longer than seven characters, yet they are refused for being blank.
        assertFalse(Companion.isValidZombieLinkPassword("        "));
        assertFalse(Companion.isValidZombieLinkPassword(null));
    }

    @Test
    public void emailAddressesInEitherCaseNeedADottedDomain() {
        assertTrue(Companion.isEmailAddress("runner.one+tag@mail.example.org"));
        assertTrue(Companion.isEmailAddress("Runner@Example.org"));
        // The domain has no dot, so the address is refused even though it has an @.
        assertFalse(Companion.isEmailAddress("runner@localhost"));
        assertFalse(Companion.isEmailAddress("runner@example.c"));
        assertFalse(Companion.isEmailAddress("runner.example.org"));
        assertFalse(Companion.isEmailAddress(""));
        assertFalse(Companion.isEmailAddress(null));
    }
}
