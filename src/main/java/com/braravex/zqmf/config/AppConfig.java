package com.braravex.zqmf.config;

public class AppConfig {
}
