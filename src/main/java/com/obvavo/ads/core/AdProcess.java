package com.obvavo.ads.core;

/**
 * Load outcomes passed to AdLoaderFactory.printAdProcess for logging.
 */
public enum AdProcess {
    load_ad_success,
    load_ad_failed
}
